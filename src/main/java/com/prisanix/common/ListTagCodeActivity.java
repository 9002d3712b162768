/*
 * Lets the user pick one data tag from a searchable list and returns it to the caller as JSON. The
 * caller passes the full list and the current selection as JSON extras. initView decodes them with
 * Gson, wires a text watcher that narrows the list by tag name, and builds a DataTagAdapter that
 * reports the chosen tag through SelectTag. Picking a tag finishes with RESULT_OK and the tag
 * under "seleDataTag"; the cancel view and the back button both end the screen without a
 * selection, and back sets RESULT_CANCELED explicitly.
 */
package com.prisanix.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.Fragments.interfaces.SelectTag;
import com.prisanix.common.adapter.DataTagAdapter;
import com.prisanix.common.model.DataTag;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListTagCodeActivity extends AppCompatActivity {

    private static final String TAG = "ListTagCodeActivity";

    private EditText etSearch;
    /**
     * Holds the full tag list decoded from the "dataTagList" extra; it stays an empty list when
     * that extra is absent.
     */
    private List<DataTag> dataTagList = new ArrayList<>();
    /**
     * Reused buffer for search results; it is cleared and refilled on every text change, and the
     * same instance is handed to the adapter each time.
     */
    private List<DataTag> tempTagList = new ArrayList<>();

    private RecyclerView rvDatatag;
    private DataTagAdapter dataTagAdapter;

    private DataTag seleDataTag;
    TextView cancel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_tag_code);
        cancel=findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        initView();

    }

    private void initView() {
        if (getIntent().getExtras() != null) {
            String dataTagJson = getIntent().getStringExtra("dataTagList");
            String selectDataTagJson = getIntent().getStringExtra("selectDataTag");

            // The TypeToken keeps the generic element type so Gson builds DataTag objects rather
            // than generic maps.
            Type type = new TypeToken<List<DataTag>>() {}.getType();
            if (dataTagJson != null) {
                dataTagList = new Gson().fromJson(dataTagJson, type);
            }
            if (selectDataTagJson != null) {
                seleDataTag = new Gson().fromJson(selectDataTagJson, DataTag.class);
            }
        }

        etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tempTagList.clear();
                // Non-empty text keeps tags whose lower-cased name contains the lower-cased text,
                // so "ov" matches "Overtime"; empty text refills the buffer with every tag.
                if (s.length() > 0) {
                    for (int i = 0; i < dataTagList.size(); i++) {
                        if (dataTagList.get(i).tagName.toLowerCase().contains(s.toString().toLowerCase())) {
                            tempTagList.add(dataTagList.get(i));
                        }
                    }

                    dataTagAdapter.setSeachList(tempTagList);
                } else {
                    tempTagList.addAll(dataTagList);
                    dataTagAdapter.setSeachList(tempTagList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rvDatatag = findViewById(R.id.rv_dataTag);

        rvDatatag.setLayoutManager(new LinearLayoutManager(this));

        // The adapter also receives the decoded current selection, which stays null when no
        // "selectDataTag" extra was sent.
        dataTagAdapter = new DataTagAdapter(this, dataTagList, new SelectTag() {
            @Override
            public void onItemSelect(String tagJson) {
                // The result reuses the launching intent, so its original extras travel back along
                // with "seleDataTag".
                Intent intent = getIntent();
                intent.putExtra("seleDataTag", tagJson);
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        }, seleDataTag);
        rvDatatag.addItemDecoration(new DividerItemDecoration(rvDatatag.getContext(),
                DividerItemDecoration.VERTICAL));
        rvDatatag.setAdapter(dataTagAdapter);
        dataTagAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED, getIntent());
        finish();
    }
}
