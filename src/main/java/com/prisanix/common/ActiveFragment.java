package com.prisanix.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.addemployee.EmployeeAddActivity;
import com.prisanix.common.databinding.FragmentActiveBinding;
import com.prisanix.common.model8.Emplistdata;
import com.prisanix.common.model8.Employee;
import com.prisanix.common.retrofit.Apiclient;
import com.prisanix.common.retrofit.Apiinterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Active tab of EmployeesActivity: the employer's active employees (GET /api/v1/thin/employee),
 * one row each; a row opens Active_detail_Activity, the add button opens EmployeeAddActivity and
 * back closes the host activity. The list is shared through {@link #employeelist}: the details
 * screen removes an archived employee from it, the archive tab adds a reinstated one, and either
 * sets {@link #isactiveReloadEmployee} so that the next onResume fetches the list again.
 */
public class ActiveFragment extends Fragment {

    /** Request code of EmployeeAddActivity; RESULT_OK means an employee was added. */
    static final int REQUEST_ADD_EMPLOYEE = 0;

    /** Set by other screens when the list changed; the next onResume refetches it and clears it. */
    public static boolean isactiveReloadEmployee = false;

    /**
     * The active employees last fetched. Active_list_Adapter shows this same list, so a row's
     * position is its index here.
     */
    public static List<Employee> employeelist = new ArrayList<>();

    FragmentActiveBinding binding;
    Active_list_Adapter adapter;
    User user;
    boolean reddotvisible = false;
    private ProgressDialog mSpinnerDialog;

    public ActiveFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentActiveBinding.inflate(inflater, container, false);
        user = User.getInstance();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.activelist.setLayoutManager(layoutManager);
        binding.activelist.addItemDecoration(new DividerItemDecoration(binding.activelist.getContext(),
                layoutManager.getOrientation()));
        // Active employees have no edit mode (the archive tab's is for deleting for good).
        binding.edit.setVisibility(View.GONE);

        binding.back.setOnClickListener(v -> requireActivity().finish());
        binding.icAdd.setOnClickListener(v ->
                startActivityForResult(new Intent(requireContext(), EmployeeAddActivity.class),
                        REQUEST_ADD_EMPLOYEE));

        mSpinnerDialog = new ProgressDialog(getActivity());
        mSpinnerDialog.setMessage("Refreshing Please wait...");

        // Whatever asked for a reload is answered by this fetch.
        isactiveReloadEmployee = false;
        getactivelist();
        return binding.getRoot();
    }

    /**
     * Fetches the active employees with the employer id and token of the User singleton and shows
     * them in name order. A refused or failed request leaves the list as it was.
     */
    void getactivelist() {
        mSpinnerDialog.show();
        Apiinterface apiinterface = Apiclient.getApiClient().create(Apiinterface.class);
        Call<Emplistdata> call = apiinterface.getlist(user.AuthToken, user.employer.getEmployerID());
        call.enqueue(new Callback<Emplistdata>() {
            @Override
            public void onResponse(@NonNull Call<Emplistdata> call, @NonNull Response<Emplistdata> response) {
                dismissSpinner();
                if (!isAdded() || binding == null) {
                    return;
                }
                Emplistdata emplistdata = response.body();
                if (response.isSuccessful() && emplistdata != null) {
                    List<Employee> employees = emplistdata.getEmployees() != null
                            ? new ArrayList<>(emplistdata.getEmployees()) : new ArrayList<>();
                    Collections.sort(employees, (a, b) -> String.valueOf(a.getEmployeeName())
                            .compareToIgnoreCase(String.valueOf(b.getEmployeeName())));
                    employeelist = employees;
                    showList();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Emplistdata> call, @NonNull Throwable t) {
                dismissSpinner();
            }
        });
    }

    void showList() {
        adapter = new Active_list_Adapter(getContext(), this, employeelist, reddotvisible);
        binding.activelist.setAdapter(adapter);
    }

    private void dismissSpinner() {
        if (mSpinnerDialog != null && mSpinnerDialog.isShowing()) {
            mSpinnerDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isactiveReloadEmployee) {
            isactiveReloadEmployee = false;
            // Show the shared list as the other screen left it at once, then fetch it anew.
            showList();
            getactivelist();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_EMPLOYEE && resultCode == Activity.RESULT_OK) {
            isactiveReloadEmployee = true;
        }
    }

    @Override
    public void onDestroyView() {
        dismissSpinner();
        binding = null;
        super.onDestroyView();
    }
}
