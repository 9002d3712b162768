/*
 * Shows the employer's archived employees in a vertical list. When the view is created it opens a
 * progress spinner and enqueues a Retrofit request built from the current user's employer ID and
 * auth token. The response callback dismisses the spinner and, on success, installs a new
 * ArchivelistAdapter over the returned employees. The cancel button rebuilds the same list with
 * reddotvisible set to false and restores the back and edit buttons, while the back image finishes
 * the hosting activity.
 */
package com.prisanix.common;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.model5.ArchivedEmployee;
import com.prisanix.common.model5.Archivelist;
import com.prisanix.common.retrofit.Apiclient;
import com.prisanix.common.retrofit.Apiinterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArchiveFragment extends Fragment {
    TextView cancel, edit;
    RecyclerView archivelisr;
    ImageView back;
    ArchivelistAdapter adapter;
    /**
     * Filled only by a successful response in getarchivelist; the cancel handler reuses whatever
     * list this field holds when it is tapped.
     */
    List<ArchivedEmployee> archivedEmployees;
    User user;
    /**
     * Handed to every adapter this fragment builds; it is false at the start and is set back to
     * false by the cancel button.
     */
    boolean reddotvisible = false;
    Employee employee1;
    private ProgressDialog mSpinnerDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_archive, container, false);
        cancel = (TextView) view.findViewById(R.id.cancel);
        edit = (TextView) view.findViewById(R.id.edit);
        archivelisr = (RecyclerView) view.findViewById(R.id.archivelisr);
        back = (ImageView) view.findViewById(R.id.back);
        // User is a singleton; its employer ID and auth token become request values in
        // getarchivelist.
        user = User.getInstance();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole hosting activity rather than popping just this fragment.
                getActivity().finish();
            }
        });

        // The spinner opens before the request starts. The response and failure callbacks
        // dismiss it.
        mSpinnerDialog = new ProgressDialog(getActivity());
        mSpinnerDialog.setMessage("Refreshing Please wait...");
        mSpinnerDialog.show();

        getarchivelist();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back.setVisibility(View.VISIBLE);
                edit.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                reddotvisible = false;
                // Builds a fresh adapter instead of updating the old one, so every row is redrawn
                // with reddotvisible false.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                adapter = new ArchivelistAdapter(getContext(), archivedEmployees, reddotvisible, user);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(archivelisr.getContext(),
                        layoutManager.getOrientation());
                // Each addItemDecoration call adds one more divider, so removing all existing
                // decorations first, including the one the response added, keeps exactly one
                // divider between rows.
                while (archivelisr.getItemDecorationCount() > 0) {
                    archivelisr.removeItemDecorationAt(0);
                }
                archivelisr.addItemDecoration(dividerItemDecoration);
                archivelisr.setLayoutManager(layoutManager);
                archivelisr.setAdapter(adapter);

            }
        });
        return view;
    }


    private void getarchivelist() {

        Apiinterface apiinterface = Apiclient.getApiClient().create(Apiinterface.class);
        // Passes the content type, the accept type, the employer ID and the auth token, in that
        // order, to getarchive.
        Call<Archivelist> call = apiinterface.getarchive("application/json;charset=UTF-8", "application/json", user.employer.getEmployerID(), user.AuthToken);
        call.enqueue(new Callback<Archivelist>() {
            @Override
            public void onResponse(Call<Archivelist> call, Response<Archivelist> response) {
                // The spinner is closed before the status check, so it also goes away on an error
                // response.
                mSpinnerDialog.dismiss();
                if (response.isSuccessful()) {
                    Archivelist archivelist = response.body();
                    // The returned list replaces any earlier one and is kept for the cancel
                    // handler.
                    archivedEmployees = archivelist.getArchivedEmployees();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                    adapter = new ArchivelistAdapter(getContext(), archivedEmployees, reddotvisible, user);
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(archivelisr.getContext(),
                            layoutManager.getOrientation());
                    // Adds a divider without clearing first; older decorations are removed only in
                    // the cancel handler.
                    archivelisr.addItemDecoration(dividerItemDecoration);
                    archivelisr.setLayoutManager(layoutManager);
                    archivelisr.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<Archivelist> call, Throwable t) {
                mSpinnerDialog.dismiss();
            }
        });
    }
}
