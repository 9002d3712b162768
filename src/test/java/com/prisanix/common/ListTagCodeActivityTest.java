/*
 * Exercises the job-tag picker under Robolectric: three tags go in as a JSON string extra, a
 * search prefix filters the list, and tapping the one remaining row must finish the activity with
 * that tag encoded as JSON in the result.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.prisanix.common.model.DataTag;
import com.prisanix.testing.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Picking a job tag for the running time entry: search the list, tap one, it goes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListTagCodeActivityTest {

  @Test
  public void searchNarrowsTheListAndTheTappedTagIsReturned() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListTagCodeActivity.class)
        .putExtra("dataTagList",
            "[{\"id\":1,\"tagName\":\"Roofing\"},{\"id\":2,\"tagName\":\"Painting\"},{\"id\":3,\"tagName\":\"Plumbing\"}]");
    ActivityController<ListTagCodeActivity> controller =
        Robolectric.buildActivity(ListTagCodeActivity.class, intent).setup();
    ListTagCodeActivity activity = controller.get();
    RecyclerView list = activity.findViewById(R.id.rv_dataTag);
    assertEquals(3, list.getAdapter().getItemCount());

    ((EditText) activity.findViewById(R.id.et_search)).setText("pl");
    // Measuring and laying out the RecyclerView by hand makes it bind rows for the filtered data;
    // without this pass getChildAt(0) has no child to read or tap.
    list.measure(0, 0);
    list.layout(0, 0, 480, 800);
    // Only "Plumbing" contains "pl" once case is ignored, so the count drops from 3 to 1.
    assertEquals(1, list.getAdapter().getItemCount());
    TextView name = list.getChildAt(0).findViewById(R.id.txt_codeName);
    assertEquals("Plumbing", name.getText().toString());

    Tap.on(list.getChildAt(0));
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    DataTag chosen = new Gson().fromJson(
        shadowOf(activity).getResultIntent().getStringExtra("seleDataTag"), DataTag.class);
    // Id 3 shows that the tapped row, now at position 0, maps back to the third tag of the input
    // rather than to the first.
    assertEquals(Integer.valueOf(3), chosen.id);
  }
}
