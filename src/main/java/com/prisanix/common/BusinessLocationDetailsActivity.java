/*
 * Edits one business location: it fills the name, address and phone fields from a location passed
 * in the launching intent, and lets the address be picked in the Places autocomplete screen and
 * split into street parts by a Geocoder. The address parts live in string fields shared by
 * onCreate, getPlaceInfo, onActivityResult and save, so those fields, not the address text box,
 * are what gets sent. Employees pass through two lists: getAssignedEmployees fills
 * mAssignedEmployees from the server, and the add button's fetch fills mAvailableEmployees and
 * opens a multi-choice dialog that edits mAssignedEmployees in place. The menu's save action posts
 * or patches the location with its assigned employees as JSON. Its delete action removes the
 * location on the server and from BusinessLocationsActivity's list.
 */
package com.prisanix.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.util.BusinessLocationSerializerAdapter;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessLocationDetailsActivity extends AppCompatActivity
{
    // region Private Declarations

    private static final String TAG = "BusinessLocationDetails";
    /**
     * Holds the request task a method builds; each request method only builds a new task when this
     * is null, and each clears it again in its finally block once execute has been called.
     */
    private PrisaNixAsyncTask mPrisaNixAsyncTask;
    /**
     * Index of this location in BusinessLocationsActivity.mBusinessLocations, read from the
     * "position" extra with 0 when the extra is absent; delete removes that index from the shared
     * list.
     */
    int position;
    /**
     * Request code given to startActivityForResult in DisplayPlaceAutocomplete and checked in
     * onActivityResult to recognise the autocomplete result.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    private EditText mEditTextBusinessLocationName, mEditTextBusinessLocationAddress, mEditTextBusinessLocationPhone;
    private ImageButton mImageButtonSave;
    private RecyclerView mRecyclerViewAssignedEmployeeList;
    private RecyclerView.Adapter mAdapter;
    private Geocoder mGeocoder;
    /**
     * Address parts and coordinates are kept as strings. They start from the loaded location, are
     * overwritten by getPlaceInfo after a pick, and are copied into the outgoing location by save,
     * so editing the address text alone changes nothing that is saved.
     */
    private String mBusinessLocationStreetNumber, mBusinessLocationStreetName, mBusinessLocationCity, mBusinessLocationState, mBusinessLocationPostalCode, mBusinessLocationLatitude, mBusinessLocationLongitude;
    /**
     * Location received from the launching intent; null means a new location is being created,
     * which turns off the delete action and makes save use POST.
     */
    private BusinessLocation mBusinessLocation;
    private String mBusinessLocationName, mBusinessLocationPhoneNumber;
    /**
     * Shared user instance whose AuthToken and employer id go into every request's headers.
     */
    private User mUser = User.getInstance();
    /**
     * Employees returned by the employee list request; its order matches the rows of the picker
     * dialog, so a row index is an index into this list.
     */
    private List<Employee> mAvailableEmployees = new ArrayList<>();
    /**
     * Employees currently assigned to the location; the adapter is built on this very list, so it
     * is cleared and refilled in place rather than replaced.
     */
    private List<Employee> mAssignedEmployees = new ArrayList<>();

    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // region Methods

        super.onCreate(savedInstanceState);

        // Keep the content within the system bars rather than drawing behind them
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);

        setContentView(R.layout.activity_business_location_details);

        // To supply a custom text action bar
        getSupportActionBar().setTitle("Location Details");

        // Initialize the Places SDK
        if (!Places.isInitialized())
        {
            try
            {
                Places.initialize(getApplicationContext(), AESUtils.decrypt("9A20489B5E7B0263C5BEF852A8750E7CE3941E4544CA34000E300955DC770EA2BB5FA3F43C308333B166D8E1A392ABF7"));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // Location Name
        mEditTextBusinessLocationName = findViewById(R.id.editText_business_location_name);

        // Location Address
        mEditTextBusinessLocationAddress = findViewById(R.id.editText_business_location_address);

        // Location Phone
        mEditTextBusinessLocationPhone = findViewById(R.id.editText_business_location_phone);

        // AssignedEmployees List
        mRecyclerViewAssignedEmployeeList = findViewById(R.id.recyclerView_assignedEmployeeList);

        // The list gets a linear layout with vertical dividers between rows; setHasFixedSize tells
        // RecyclerView that adapter changes do not alter the view's own size.
        mRecyclerViewAssignedEmployeeList.setHasFixedSize(true);
        mRecyclerViewAssignedEmployeeList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewAssignedEmployeeList.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAssignedEmployeeList.addItemDecoration(new DividerItemDecoration(mRecyclerViewAssignedEmployeeList.getContext(), DividerItemDecoration.VERTICAL));

        // Geocoder
        mGeocoder = new Geocoder(this);

        // Save Location
        mImageButtonSave = findViewById(R.id.imageButton_add);

        // BusinessLocation object
        position = getIntent().getIntExtra("position", 0);
        // getParcelableExtra returns null when the extra is absent, which is the create case.
        mBusinessLocation = getIntent().getParcelableExtra("businessLocationDetails");

        if (mBusinessLocation != null)
        {
            mEditTextBusinessLocationName.setText(mBusinessLocation.getName());

            mBusinessLocationStreetNumber = mBusinessLocation.getStreetNumber();
            mBusinessLocationStreetName = mBusinessLocation.getStreetName();
            mBusinessLocationCity = mBusinessLocation.getCity();
            mBusinessLocationState = mBusinessLocation.getState();
            mBusinessLocationPostalCode = mBusinessLocation.getPostalCode();
            mBusinessLocationLatitude = mBusinessLocation.getGpsLatitude();
            mBusinessLocationLongitude = mBusinessLocation.getGpsLongitude();

            // Builds the display text as "number street, city, state postal", e.g. "12 Main St,
            // Springfield, IL 62701" for those five parts.
            mEditTextBusinessLocationAddress.setText(String.format("%s %s, %s, %s %s", mBusinessLocationStreetNumber, mBusinessLocationStreetName, mBusinessLocationCity, mBusinessLocationState, mBusinessLocationPostalCode));

            mEditTextBusinessLocationPhone.setText(mBusinessLocation.getPhoneNumber());

            // Only an existing location has an id to query assigned employees with; a new location
            // starts with an empty list.
            getAssignedEmployees();
        }

        // Disable direct text entries, only display Autocomplete when clicked
        mEditTextBusinessLocationAddress.setInputType(InputType.TYPE_NULL);
        // With TYPE_NULL no soft keyboard opens and the field cannot be typed into, so the address
        // only changes through the autocomplete result.
        mEditTextBusinessLocationAddress.setTextIsSelectable(false);

        // Show Google Places Autocomplete Activity
        mEditTextBusinessLocationAddress.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // Focus can arrive by means other than a touch, such as keyboard navigation, so
                // gaining focus also opens the picker.
                if (hasFocus)
                {
                    hideKeyboard();
                    DisplayPlaceAutocomplete();
                }
            }
        });
        mEditTextBusinessLocationAddress.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning true on ACTION_DOWN consumes the touch, so the view's own touch
                // handling does not run for it; every other action returns false and passes
                // through.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    hideKeyboard();
                    DisplayPlaceAutocomplete();

                    return true;
                }
                else
                {
                    return false;
                }
            }
        });

        // The add button does not save; it fetches the employer's employees and then shows the
        // selection dialog.
        mImageButtonSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getAvailableEmployees();
            }
        });

        // The adapter is given mAssignedEmployees itself, so later notifyDataSetChanged calls
        // reflect changes made to that list.
        mAdapter = new BusinessLocationAssignedEmployeesAdapter(BusinessLocationDetailsActivity.this, mAssignedEmployees);

        mRecyclerViewAssignedEmployeeList.setAdapter(mAdapter);

        // endregion
    }

    /**
     * Hides the soft keyboard for whichever view has focus and clears focus from the name and
     * phone fields before the autocomplete screen opens.
     */
    void hideKeyboard()
    {
        // region Methods

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (imm != null)
        {
            // getCurrentFocus returns null when no view is focused, and there is then no window
            // token to pass.
            if (getCurrentFocus() != null)
            {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }

        mEditTextBusinessLocationName.clearFocus();
        mEditTextBusinessLocationPhone.clearFocus();

        // endregion
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // region Methods

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.business_location_details_menu, menu);

        return true;

        // endregion
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // region Methods

        int id = item.getItemId();

        // Save handles both new and existing locations; delete is matched only when a location was
        // loaded, so for a new one the item falls through to the super call.
        if (id == R.id.business_location_details_save)
        {
            // region Save

            save();

            // endregion
        }
        else if (id == R.id.location_delete && mBusinessLocation != null)
        {
            // region Delete

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Delete Location?");
            // For a location named "Downtown" the message reads "Are you sure to delete Downtown";
            // a null name shows "?".
            builder.setMessage("Are you sure to delete " + (mBusinessLocation.getName() != null ? mBusinessLocation.getName() : "?"));

            builder.setPositiveButton("YES", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    // delete finishes the activity once the server replies, while dismiss closes
                    // the dialog at once.
                    delete(mBusinessLocation.getId(), position);
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton("NO", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });

            builder.show();

            // endregion
        }

        // The super result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);

        // endregion
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // region Methods

        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE)
        {
            // Autocomplete results arrive as RESULT_OK, as RESULT_ERROR carrying a Status, or as
            // RESULT_CANCELED; only RESULT_OK changes any state.
            if (resultCode == RESULT_OK)
            {
                // region Place and Geocoder Information

                Place place = Autocomplete.getPlaceFromIntent(data);
                // Shows the place's full address text first; the stored parts are updated
                // separately by getPlaceInfo from the coordinates.
                mEditTextBusinessLocationAddress.getText().clear();
                mEditTextBusinessLocationAddress.setText(place.getAddress());

                try
                {
                    // getFromLocation throws IOException when the geocoding service or network is
                    // unavailable. In that case the address text is restored from the stored parts,
                    // which are not changed.
                    getPlaceInfo(place.getLatLng().latitude, place.getLatLng().longitude);
                }
                catch (IOException e)
                {
                    e.printStackTrace();

                    LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));

                    Helper.logInfo(e.getMessage());

                    // Latitude is assigned only after getFromLocation returns, so it still
                    // reflects the state before this pick: empty text for a new location that
                    // never had coordinates, otherwise the formatted stored parts.
                    mEditTextBusinessLocationAddress.setText(mBusinessLocation == null && mBusinessLocationLatitude == null ? "" : String.format("%s %s, %s, %s %s", mBusinessLocationStreetNumber, mBusinessLocationStreetName, mBusinessLocationCity, mBusinessLocationState, mBusinessLocationPostalCode));
                    showSnackBarOnSave("Could not look up this address. Please try again.");
                }

                // endregion
            }
            else if (resultCode == AutocompleteActivity.RESULT_ERROR)
            {
                // region Error Caught

                Status status = Autocomplete.getStatusFromIntent(data);

                Helper.logInfo("RESULT_ERROR >>> " + status.getStatusMessage());

                // endregion
            }
            else if (resultCode == RESULT_CANCELED)
            {
                // region Cancellation

                // The user canceled the operation.

                Helper.logInfo("RESULT_CANCELED >>> " + resultCode);

                // endregion
            }
        }

        super.onActivityResult(requestCode, resultCode, data);

        // endregion
    }

    /**
     * Opens the full-screen Places autocomplete, asking for id, name, coordinates, address and
     * address components; the result comes back to onActivityResult under
     * PLACE_AUTOCOMPLETE_REQUEST_CODE. A failure to build or start the intent is logged and the
     * address stays as it was.
     */
    private void DisplayPlaceAutocomplete()
    {
        // region Methods

        try
        {
            // Set the fields to specify which types of place data to return.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);

            // Start the autocomplete intent.
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this);
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();

            LogMetricsService.LogException("Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace()));

            Helper.logInfo(ex.getMessage());
        }

        // endregion
    }

    /**
     * Shown by getAvailableEmployees in place of the request when the user's employer id is 0.
     */
    private void showEmployerIDErrorDialog()
    {
        // region Methods

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Error");
        builder.setMessage("There is an issue with your account. Please sign out of the app and sign back in to fix it.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // We'll just close the dialog box
                dialog.dismiss();
            }
        });

        // Create and show the AlertDialog
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // endregion
    }

    /**
     * Fetches the employer's employees with a GET, fills mAvailableEmployees from a "Success"
     * reply and then opens the selection dialog; any other message leaves both the list and the
     * dialog untouched.
     */
    private void getAvailableEmployees()
    {
        // region Methods

        if (mUser.employer.getEmployerID() == 0)
        {
            showEmployerIDErrorDialog();
        }
        else
        {
            if (mPrisaNixAsyncTask == null)
            {
                try
                {
                    JSONObject jObjHeaders = new JSONObject();
                    // Headers are collected in a JSON object and handed to the task as a string,
                    // together with the URL and the HTTP method.
                    jObjHeaders.put("x-prisanix-authToken", mUser.AuthToken);
                    jObjHeaders.put("x-prisanix-employerId", String.valueOf(mUser.employer.getEmployerID()));

                    mPrisaNixAsyncTask = new PrisaNixAsyncTask(this);
                    mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener()
                    {
                        @Override
                        public void onPostExecute(String result) throws JSONException
                        {
                            super.onPostExecute(result);

                            JSONObject jObjResult = new JSONObject(result);

                            if (jObjResult.getString("message").equalsIgnoreCase("Success"))
                            {
                                JSONObject jObjContent = null;

                                // Cleared before parsing so repeated presses of the add button do
                                // not accumulate duplicates.
                                mAvailableEmployees.clear();

                                JSONArray jArrEmployeesContent = jObjResult.getJSONArray("employees");

                                if (jArrEmployeesContent.length() > 0)
                                {
                                    for (int i=0; i<jArrEmployeesContent.length(); i++)
                                    {
                                        jObjContent = jArrEmployeesContent.getJSONObject(i);

                                        String id = jObjContent.getString("id");
                                        String name = jObjContent.getString("employeeName");
                                        String email = jObjContent.getString("employeeContactEmail");
                                        // An employee counts as active when activeTimeEntry is
                                        // present and not JSON null; isNull is also true when the
                                        // key is missing.
                                        boolean isActive = !jObjContent.isNull("activeTimeEntry") ? true : false;
                                        // getBoolean throws JSONException when acceptedInvite is
                                        // missing or not a boolean, and that exception leaves
                                        // onPostExecute before the dialog is shown.
                                        boolean isAccepted = jObjContent.getBoolean("acceptedInvite");

                                        Employee employee = new Employee(id, name, email, isAccepted, isActive);

                                        mAvailableEmployees.add(employee);
                                    }

                                    mAdapter.notifyDataSetChanged();
                                }

                                // Called even when the employee array is empty, which gives a
                                // dialog with no rows.
                                displayDialog();
                            }
                        }
                    });
                    mPrisaNixAsyncTask.execute("https://timeclock.example/api/v1/thin/employee", jObjHeaders.toString(), "GET");
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();

                    LogMetricsService.LogException("Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace()));

                    Helper.logInfo(ex.getMessage());
                }
                finally
                {
                    mPrisaNixAsyncTask = null;
                }
            }
        }

        // endregion
    }

    /**
     * Builds a multi-choice dialog with one row per available employee, pre-checks each whose name
     * matches an assigned employee, and applies every check or uncheck straight to
     * mAssignedEmployees.
     */
    private void displayDialog()
    {
        // region Methods

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Select Employee(s)");

        List<String> names = new ArrayList<>();
        List<Boolean> states = new ArrayList<>();

        for (Employee e : mAvailableEmployees)
        {
            String employeeName = e.name;
            names.add(employeeName);

            // Pre-checking compares names, not ids, so two employees sharing a name are both shown
            // checked when either is assigned.
            boolean exists = Iterables.any(mAssignedEmployees, new Predicate<Employee>()
            {
                @Override
                public boolean apply(Employee assignedEmployee)
                {
                    // return true if the name is found in mAssignedEmployees
                    return assignedEmployee.name.equals(employeeName);
                }
            });

            if (exists)
            {
                //State is selected
                states.add(true);
            }
            else
            {
                //State is not selected
                states.add(false);
            }
        }

        // The dialog takes a CharSequence array and a boolean array of the same length; Guava's
        // Booleans.toArray unboxes the collected states.
        CharSequence[] namesChar = new CharSequence[names.size()];
        names.toArray(namesChar);

        builder.setMultiChoiceItems(namesChar, Booleans.toArray(states), new DialogInterface.OnMultiChoiceClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked)
            {
                if (isChecked)
                {
                    // If the user checked the item, add it to the selected items

                    Helper.logInfo("Selected Employee Index >>> " + which);

                    // which is the row index, equal to the index in mAvailableEmployees because
                    // the names were added in that order.
                    Employee nominatedEmployee = mAvailableEmployees.get(which);

                    mAssignedEmployees.add(nominatedEmployee);

                    // We need to update the underline data source please
                    mAdapter.notifyDataSetChanged();
                }
                else
                {
                    // Else, if the item is already in the array, remove it

                    Helper.logInfo("Selected Employee Index >>> " + which);

                    // Removal runs twice: remove(Object) drops one equal object, and the id-based
                    // removeIf also drops different objects with the same id, such as those built
                    // by getAssignedEmployees.
                    Employee nominatedEmployee = mAvailableEmployees.get(which);

                    // Let's remove it from the list
                    mAssignedEmployees.remove(nominatedEmployee);

                    // Guava method to remove the item from the collection of an object
                    Iterables.removeIf(mAssignedEmployees, new Predicate<Employee>()
                    {
                        @Override
                        public boolean apply(Employee assignedEmployee) {
                            // return true if the id is found in mAssignedEmployees
                            return assignedEmployee.id.equals(nominatedEmployee.id);
                        }
                    });

                    // We need to update the underline data source please
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // OK only logs; the changes were already applied as rows were toggled.
                Helper.logInfo("Clicked OK mAssignedEmployees Count >>> " + mAssignedEmployees.size());
            }
        });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();

        // endregion
    }
    /**
     * Sends the location and its assigned employees to the server once the name is known not to be
     * blank, then shows a snackbar and finishes when the reply arrives.
     */
    private void save()
    {
        // region Methods

        if (mPrisaNixAsyncTask == null)
        {
            try
            {
                // A name of "   " trims to length 0, so only the snackbar is shown and no request
                // is sent.
                if (mEditTextBusinessLocationName.getText().toString().trim().length() == 0)
                    showSnackBarOnSave("Location name cannot be empty");
                else
                {
                    String httpMethod = "POST";
                    String apiString = "https://timeclock.example/api/v1/location";

                    JSONObject jObjHeaders = new JSONObject();
                    jObjHeaders.put("accept", "application/json");
                    jObjHeaders.put("content-type", "application/json");

                    // Built fresh from the form and the stored parts rather than edited from
                    // mBusinessLocation, so the incoming object stays unchanged.
                    BusinessLocation businessLocation = new BusinessLocation();
                    businessLocation.setName(mEditTextBusinessLocationName.getText().toString());
                    businessLocation.setPhoneNumber(mEditTextBusinessLocationPhone.getText().toString());
                    businessLocation.setStreetNumber(mBusinessLocationStreetNumber);
                    businessLocation.setStreetName(mBusinessLocationStreetName);
                    businessLocation.setCity(mBusinessLocationCity);
                    businessLocation.setState(mBusinessLocationState);
                    businessLocation.setPostalCode(mBusinessLocationPostalCode);
                    businessLocation.setGpsLatitude(mBusinessLocationLatitude);
                    businessLocation.setGpsLongitude(mBusinessLocationLongitude);

                    // An id above 0 marks an existing location, sent with PATCH to the modify
                    // endpoint under x-prisanix header names and keeping its id and original
                    // employer id. Otherwise, e.g. with id 0, a POST creates it under the current
                    // user's employer id with lowercase header names.
                    if (mBusinessLocation != null && mBusinessLocation.getId() > 0)
                    {
                        // Update existing

                        httpMethod = "PATCH";
                        apiString = "https://timeclock.example/api/v1/location/modify";

                        jObjHeaders.put("x-prisanix-authToken", mUser.AuthToken);
                        jObjHeaders.put("x-prisanix-employerId", String.valueOf(mUser.employer.getEmployerID()));

                        businessLocation.setId(mBusinessLocation.getId());
                        businessLocation.setEmployerId(mBusinessLocation.getEmployerId());
                    }
                    else
                    {
                        // Create new

                        jObjHeaders.put("authtoken", mUser.AuthToken);
                        jObjHeaders.put("employerid", String.valueOf(mUser.employer.getEmployerID()));

                        businessLocation.setEmployerId(mUser.employer.getEmployerID());
                    }

                    mPrisaNixAsyncTask = new PrisaNixAsyncTask(this);
                    mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener()
                    {
                        @Override
                        public void onPostExecute(String result) throws JSONException
                        {
                            super.onPostExecute(result);

                            // Runs on any reply, whatever its content: the snackbar is shown and
                            // the activity finishes.
                            showSnackBarOnSave("Save action completed.");

                            // Refresh the assigned employees list
                            mAdapter.notifyDataSetChanged();

                            BusinessLocationDetailsActivity.this.finish();
                        }
                    });

                    List<AssignedEmployeeLocation> assignedEmployeeLocations = new ArrayList<>();

                    // With no assigned employees the empty ArrayList is sent.
                    if (mAssignedEmployees.size() > 0)
                    {
                        // Lists.transform returns a lazy view, so the function runs each time an
                        // element is read, here during Gson serialization. A non-numeric employee
                        // id then makes Integer.valueOf throw NumberFormatException, which the
                        // catch below logs, and no request is sent.
                        assignedEmployeeLocations = Lists.transform(mAssignedEmployees, new Function<Employee, AssignedEmployeeLocation>()
                        {
                            @Override
                            public AssignedEmployeeLocation apply(final Employee employee)
                            {
                                AssignedEmployeeLocation assignedEmployeeLocation = new AssignedEmployeeLocation();
                                assignedEmployeeLocation.setEmployeeId(Integer.valueOf(employee.id));
                                assignedEmployeeLocation.setEmployeeName(employee.name);

                                return assignedEmployeeLocation;
                            }
                        });
                    }

                    BusinessLocationEmployees businessLocationEmployees = new BusinessLocationEmployees(businessLocation, assignedEmployeeLocations);

                    // Gson uses the registered BusinessLocationSerializerAdapter to turn the
                    // combined location and employees object into the request body.
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(BusinessLocationEmployees.class, new BusinessLocationSerializerAdapter())
                            .create();

                    String json = gson.toJson(businessLocationEmployees, BusinessLocationEmployees.class);

                    // The serialized JSON goes as the fourth argument, after the URL, headers and
                    // method.
                    mPrisaNixAsyncTask.execute(apiString, jObjHeaders.toString(), httpMethod, json);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();

                LogMetricsService.LogException("Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace()));

                Helper.logInfo(">>> " + ex.toString());
            }
            finally
            {
                mPrisaNixAsyncTask = null;
            }
        }

        // endregion
    }

    /**
     * Loads the employees assigned to mBusinessLocation, which must be non-null, and replaces
     * mAssignedEmployees with them on a "Success" reply.
     */
    private void getAssignedEmployees()
    {
        // region Methods

        if (mPrisaNixAsyncTask == null)
        {
            try
            {
                String locationId = String.valueOf(mBusinessLocation.getId());

                String apiString = "https://timeclock.example/api/v1/location/" + locationId + "/assigned_employees";

                JSONObject jObjHeaders = new JSONObject();
                jObjHeaders.put("x-prisanix-authToken", mUser.AuthToken);
                jObjHeaders.put("x-prisanix-employerId", String.valueOf(mUser.employer.getEmployerID()));
                jObjHeaders.put("accept", "application/json");

                mPrisaNixAsyncTask = new PrisaNixAsyncTask(this);
                mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener()
                {
                    @Override
                    public void onPostExecute(String result) throws JSONException
                    {
                        super.onPostExecute(result);

                        JSONObject jObjResult = new JSONObject(result);
                        if (jObjResult.getString("message").equalsIgnoreCase("Success"))
                        {
                            JSONObject jObjContent = null;
                            JSONArray jArrEmployeesContent = jObjResult.getJSONArray("employees");

                            // Cleared only on success, so a reply with any other message keeps the
                            // current list.
                            mAssignedEmployees.clear();

                            if (jArrEmployeesContent.length() > 0)
                            {
                                for (int i=0; i<jArrEmployeesContent.length(); i++)
                                {
                                    // Each entry wraps the employee in an "employee" object,
                                    // unlike the flat entries of the available-employee list, and
                                    // only id and name are read from it.
                                    jObjContent = jArrEmployeesContent.getJSONObject(i).getJSONObject("employee");

                                    Employee employee = new Employee();
                                    employee.id = jObjContent.getString("id");
                                    employee.name = jObjContent.getString("employeeName");

                                    mAssignedEmployees.add(employee);
                                }

                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                mPrisaNixAsyncTask.execute(apiString, jObjHeaders.toString(), "GET");
            }
            catch (Exception ex)
            {
                ex.printStackTrace();

                LogMetricsService.LogException("Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace()));

                Helper.logInfo(ex.getMessage());
            }
            finally
            {
                mPrisaNixAsyncTask = null;
            }
        }

        // endregion
    }

    /**
     * Reverse-geocodes the picked coordinates into street number, street name, city, state and
     * postal code, which are the fields save sends; an IOException from the Geocoder propagates to
     * onActivityResult.
     */
    private void getPlaceInfo(double latitude, double longitude) throws IOException
    {
        // region Methods

        List<Address> addresses = null;
        addresses = mGeocoder.getFromLocation(latitude, longitude, 1);
        // Coordinates are stored only after getFromLocation returns, so a failed lookup leaves
        // them unchanged, while a lookup with no result still updates them and keeps the old
        // address parts.
        mBusinessLocationLatitude = String.valueOf(latitude);
        mBusinessLocationLongitude = String.valueOf(longitude);

        // The geocoder may find no address for the position
        if (addresses == null || addresses.isEmpty())
            return;

        // Each part is overwritten with the geocoder's value, so a missing part becomes null
        // rather than keeping a value from a previously picked or loaded address.
        mBusinessLocationStreetNumber = addresses.get(0).getSubThoroughfare();

        mBusinessLocationStreetName = addresses.get(0).getThoroughfare();

        mBusinessLocationCity = addresses.get(0).getLocality();

        mBusinessLocationState = addresses.get(0).getAdminArea();

        mBusinessLocationPostalCode = addresses.get(0).getPostalCode();

        // endregion
    }

    /**
     * Anchored to the add button so the snackbar attaches to this activity's view hierarchy.
     */
    private void showSnackBarOnSave(String message)
    {
        // region Methods

        Snackbar.make(mImageButtonSave, message, Snackbar.LENGTH_SHORT).show();

        // endregion
    }

    /**
     * Sends a DELETE for the given location id; on the reply it removes the entry at position from
     * BusinessLocationsActivity's static list and finishes.
     */
    private void delete(final int businessLocationId, final int position)
    {
        // region Methods

        if (mPrisaNixAsyncTask == null)
        {
            try
            {
                mPrisaNixAsyncTask = new PrisaNixAsyncTask(this);
                mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener()
                {
                    @Override
                    public void onPostExecute(String result) throws JSONException
                    {
                        super.onPostExecute(result);

                        // Remove the deleted location from the shared locations list
                        BusinessLocationsActivity.mBusinessLocations.remove(position);

                        BusinessLocationDetailsActivity.this.finish();
                    }
                });

                // Same User singleton as mUser, supplying the token and employer id headers.
                User user = User.getInstance();

                String url = "https://timeclock.example/api/v1/location/" + businessLocationId;

                JSONObject jObjHeaders = new JSONObject();
                jObjHeaders.put("accept", "application/json");
                jObjHeaders.put("content-type", "application/json");
                jObjHeaders.put("authtoken", user.AuthToken);
                jObjHeaders.put("employerid", String.valueOf(user.employer.getEmployerID()));

                // A DELETE carries no body, so null is passed in the body slot.
                mPrisaNixAsyncTask.execute(url, jObjHeaders.toString(), "DELETE", null);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();

                LogMetricsService.LogException("Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays.toString(ex.getStackTrace()));

                Helper.logInfo(">>> " + ex.toString());
            }
            finally
            {
                mPrisaNixAsyncTask = null;
            }
        }

        // endregion
    }
}
