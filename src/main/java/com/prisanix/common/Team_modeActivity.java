/*
 * Runs a shared-device team mode screen where an employee types a four-digit PIN on an on-screen
 * number pad, one digit per box, to identify themselves. When the fourth box fills, check() posts
 * the combined PIN to the server with the employer ID and auth token held by the User singleton. A
 * successful reply loads the employee's break state and latest time entry into User and into
 * static fields, then opens Employee_team_detailActivity. An admin link asks for the locally
 * stored password and, on a match, switches User back to employer mode and opens
 * EmployeeListActivity. A countdown timer refreshes the date and clock display every second until
 * the activity is destroyed.
 */
package com.prisanix.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.davidmiguel.numberkeyboard.NumberKeyboard;
import com.davidmiguel.numberkeyboard.NumberKeyboardListener;
import com.prisanix.common.retrofit.Apiclient;
import com.prisanix.common.retrofit.Apiinterface;
import com.prisanix.common.retrofit.Team;
import com.prisanix.util.Helper;
import com.google.gson.JsonObject;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Team_modeActivity extends AppCompatActivity {

    /**
     * The four PIN boxes, filled left to right by the number pad; the system keyboard is kept from
     * opening on them.
     */
    EditText edit1,edit2,edit3,edit4;
    private SimpleDateFormat dateFormat;
    private String date;
    /**
     * Formatter in the default locale used to turn a pressed digit into the text placed in a box.
     */
    private final NumberFormat nf = NumberFormat.getInstance();
    /**
     * Last digit reported by the number pad.
     */
    int amount=0;

    NumberKeyboard numberKeyboard;

    private ProgressDialog progressDialog;
    User user;
    /**
     * These static fields are written in onCreate and check(), so they outlive this activity
     * instance and are overwritten on each new launch or successful PIN lookup.
     */
    public static String mEmployeeJobcode;
    public static int employeeid2;
    public static String employeename;
    public static int employeeId;
    String text;
    TextView admin,day_date,time;
    /**
     * Details of the latest time entry copied from the server reply in check(); they keep the
     * values from the previous lookup when a reply has no recent entry.
     */
    public static String email,clockingpsdatastatus,clockoutgpsdatastatus,clockiniso8601,clockoutiso8601,notes,modifiedby;
    /**
     * 1 when the latest entry's offline-sync flag is true, 0 when it is false or absent.
     */
    public static int offLineSync;
    /**
     * 2 when the reply has no recent time entry, 1 when that entry is an active clock-in, 0
     * otherwise.
     */
    public static int clockedinout;
    boolean offLineSync1;
    public static String clockintime;
    public static String clockouttime;


    /**
     * Per-box digit strings and their concatenation, which check() sends as the PIN.
     */
    String editA,editB,editC,editD,mix;
    /**
     * mainpassword is the admin password read from the "password" preferences file; it is null if
     * none was stored, and then no entry can match.
     */
    String password=null,mainpassword;
    private Calendar calendar;
    /**
     * Guards against starting the detail screen twice; it is set before the first start and
     * cleared in onResume and on any failed lookup.
     */
    private boolean isActivityStarting = false;

    CountDownTimer newtimer;
    String emailid;
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        user = User.getInstance();
        // The session is restored from preferences only when the singleton has neither a token nor
        // an employer ID, as after the process was recreated; missing keys fall back to 0 or empty
        // strings, and userAuthorities is stored as one comma-separated string.
        if (user.AuthToken == null) {
            SharedPreferences sValue = getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
            int iValue = user.employer.getEmployerID();
            if (iValue == 0)
            {
                user.employer.setEmployerID(sValue.getInt("EmployerId",0));
                user.EmployeeID =sValue.getInt("EmployeeId",0);
                user.AuthToken =sValue.getString("AuthToken","");
                user.eMailAddress=sValue.getString("EmailAddress","");
                user.UserType=sValue.getString("UserType","");
                String userAuthoritiesString = sValue.getString("userAuthorities","");
                user.userAuthorities=userAuthoritiesString.split(",");
            }

        }

        setContentView(R.layout.activity_team_mode);

        // Missing int extras give 0 and missing string extras give null.
        mEmployeeJobcode = getIntent().getStringExtra("employee_jobcodelist");
        employeeid2 = getIntent().getIntExtra("employeeid",0);
        email=getIntent().getStringExtra("email");

        emailid=getIntent().getStringExtra("email");

        admin=(TextView)findViewById(R.id.admin);

        day_date=(TextView)findViewById(R.id.day_date);
        time=(TextView)findViewById(R.id.time);

        edit1=(EditText)findViewById(R.id.edit1);
        edit2=(EditText)findViewById(R.id.edit2);
        edit3=(EditText)findViewById(R.id.edit3);
        edit4=(EditText)findViewById(R.id.edit4);

        numberKeyboard=(NumberKeyboard)findViewById(R.id.numberkeyboard);

        progressDialog = new ProgressDialog(this);
        edit1.clearFocus();
        edit2.clearFocus();
        edit3.clearFocus();
        edit4.clearFocus();

        SharedPreferences sh=getSharedPreferences("password", Context.MODE_PRIVATE);
        mainpassword = sh.getString("password",   null);

        admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(Team_modeActivity.this);
                dialog.setContentView(R.layout.admin_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                EditText currentpassword=(EditText)dialog.findViewById(R.id.currentpassword);

                Button cancel=(Button) dialog.findViewById(R.id.cancel);
                Button ok=(Button) dialog.findViewById(R.id.ok);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        password=currentpassword.getText().toString();
                        // Compared case-insensitively; a null stored password never matches.
                        if (password.equalsIgnoreCase(mainpassword)){

                            // The team mode flag is saved as false in the "teamactivity"
                            // preferences and UserType becomes employer before the employee list
                            // opens.
                            EmployeeListFragment.teamactivity=false;
                            SharedPreferences.Editor editor = getSharedPreferences("teamactivity", Context.MODE_PRIVATE).edit();

                            user = User.getInstance();
                            user.UserType = "employer";
                            editor.putBoolean("teamactivity", EmployeeListFragment.teamactivity);
                            editor.apply();
                            startActivity(new Intent(Team_modeActivity.this, EmployeeListActivity.class));



                        }
                        else{
                            final Dialog dialog = new Dialog(Team_modeActivity.this);
                            dialog.setContentView(R.layout.wrongpassword_dialog);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            TextView ok=(TextView)dialog.findViewById(R.id.ok);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    password.isEmpty();
                                }
                            });
                            dialog.show();


                        }
                        // Runs on both branches, so the password dialog closes whether or not the
                        // entry was right; the wrong-password notice is its own dialog.
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });

        user=User.getInstance();
        calendar = Calendar.getInstance();
        // A one-billion-millisecond countdown (about 11.6 days) ticking once a second serves as a
        // repeating clock; each tick shows the weekday, month and day, plus the time as hh:mm:ss
        // with AM or PM. It is cancelled in onDestroy so ticks stop updating views once the
        // activity is gone.
        newtimer = new CountDownTimer(1000000000, 1000) {
            @Override
            public void onTick(long l) {
                Calendar mCalendar = Calendar.getInstance();

                dateFormat = new SimpleDateFormat("EEEE, MMM dd");
                date = dateFormat.format(mCalendar.getTime());
                day_date.setText(date);
                SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
                dateFormat.setTimeZone(TimeZone.getDefault());

                String currentTime = dateFormat.format(mCalendar.getTime());
                time.setText(currentTime);
            }

            @Override
            public void onFinish() {

            }
        }.start();

        // The same pattern is used for all four boxes: touches still move focus and the cursor,
        // but with the input type cleared during the touch the system keyboard does not open, so
        // digits come only from the number pad.
        edit1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = edit1.getInputType(); // backup the input type
                edit1.setInputType(InputType.TYPE_NULL); // disable soft input
                edit1.onTouchEvent(event); // call native handler
                edit1.setInputType(inType); // restore input type
                return true; // consume touch event
            }
        });

        edit2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = edit2.getInputType(); // backup the input type
                edit2.setInputType(InputType.TYPE_NULL); // disable soft input
                edit2.onTouchEvent(event); // call native handler
                edit2.setInputType(inType); // restore input type
                return true; // consume touch event
            }
        });

        edit3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = edit3.getInputType(); // backup the input type
                edit3.setInputType(InputType.TYPE_NULL); // disable soft input
                edit3.onTouchEvent(event); // call native handler
                edit3.setInputType(inType); // restore input type
                return true; // consume touch event
            }
        });

        edit4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = edit4.getInputType(); // backup the input type
                edit4.setInputType(InputType.TYPE_NULL); // disable soft input
                edit4.onTouchEvent(event); // call native handler
                edit4.setInputType(inType); // restore input type
                return true; // consume touch event
            }
        });

        numberKeyboard.setListener(new NumberKeyboardListener() {
            @Override
            public void onNumberClicked(int i) {
               // Each press fills the first empty box, checked left to right, and moves focus to
               // the next; a press when all four boxes are full changes no box.
               amount = i;
                // A single digit formats to one character, which the length-equals-one test below
                // relies on.
                text = nf.format(amount);
                String v = nf.format(amount);
                if (edit1.getText().length() == 0) {
                    edit1.setText(v);
                    editA=edit1.getText().toString();
                    edit2.requestFocus();

                } else if (edit1.getText().length() > 0 && edit2.getText().length() == 0) {
                    edit2.setText(v);
                    editB=edit2.getText().toString();
                    edit3.requestFocus();

                } else if (edit1.getText().length() > 0 && edit2.getText().length() > 0 && edit3.getText().length() == 0) {
                    edit3.setText(v);
                    editC=edit3.getText().toString();
                    edit4.requestFocus();

                } else if (edit1.getText().length() > 0 && edit2.getText().length() > 0 && edit3.getText().length() > 0 && edit4.getText().length() == 0) {
                    edit4.setText(v);
                    editD=edit4.getText().toString();
                    edit4.clearFocus();

                }
                // Built from the last string stored for each box; for example, presses 4, 7, 0, 2
                // give "4702".
                mix= editA + editB + editC + editD;

                // The lookup starts only when every box holds exactly one character, that is, on
                // the press that fills the fourth box.
                if (edit1.getText().length()==1 && edit2.getText().length()==1 && edit3.getText().length()==1 && edit4.getText().length()==1)
                {
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                    check();
                }

            }


            @Override
            public void onLeftAuxButtonClicked() {

            }

            @Override
            public void onRightAuxButtonClicked() {

                // Backspace clears the rightmost non-empty box and moves focus one box left; editA
                // to editD are not reset here but are overwritten when a box is filled again.
                if (edit4.getText().length()>0){
                    edit4.getText().clear();
                    edit3.requestFocus();
                }
                else if (edit3.getText().length()>0){
                    edit3.getText().clear();
                    edit2.requestFocus();
                }
                else if (edit2.getText().length()>0){
                    edit2.getText().clear();
                    edit1.requestFocus();
                }
                else if (edit1.getText().length()>0){
                    edit1.getText().clear();


                }



            }
        });

    }

    /**
     * Sends mix as teamPin in a JSON body, with content-type and accept headers, the employer ID
     * and the auth token, as an asynchronous Retrofit call whose callbacks Retrofit delivers on
     * the Android main thread, so views are updated directly.
     */
    private void check() {

        Apiinterface apiinterface= Apiclient.getApiClient().create(Apiinterface.class);
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("teamPin",mix);
        apiinterface.getData("application/json;charset=UTF-8", "application/json", user.employer.getEmployerID(), user.AuthToken, jsonObject).enqueue(new Callback<Team>() {
            @Override
            public void onResponse(Call<Team> call, Response<Team> response) {

                if (response.isSuccessful()) {

                    Team team =response.body();

                    // Switches the shared User to the employee the PIN belongs to, including
                    // whether unpaid breaks may be recorded.
                    employeename=team.getEmployeeName();
                    employeeId=team.getEmployeeId();

                    user=User.getInstance();
                    user.UserType = "employee";
                    user.EmployeeID = employeeId;
                    user.AllowRecordingOfUNPaidBreaks =team.getAllowRecordingOfUnpaidBreaks();

                    // An active break marks the user as on break and stores the break's raw ISO
                    // 8601 clock-in string as LastBreakinTime.
                    if (team.getActiveBreak() != null) {
                        user.isBreakIn = true;
                        String iso8601BreakInDateTime = team.getActiveBreak().getClockInIso8601();
                        Helper.convertUtcIso8601BasicToRegularDateTime(iso8601BreakInDateTime);
                        user.LastBreakinTime = iso8601BreakInDateTime;

                    } else {
                        user.isBreakIn = false;
                    }
                    // With no recent time entry, the state is 2 and both displayed times are
                    // empty.
                    if(team.getLatestTwoWeeksTimeEntry()==null){
                        clockedinout= 2;
                        clockouttime="";
                        clockintime="";
                    }else {
                        clockiniso8601 = team.getLatestTwoWeeksTimeEntry().getClockInIso8601();
                        clockoutiso8601 = team.getLatestTwoWeeksTimeEntry().getClockOutIso8601();
                        modifiedby = team.getLatestTwoWeeksTimeEntry().getModifiedBy();
                        notes = team.getLatestTwoWeeksTimeEntry().getNotes();

                        offLineSync1=false;
                        // A null offline-sync flag counts as false.
                        if (team.getLatestTwoWeeksTimeEntry().getOffLineSync() !=null){
                            offLineSync1=team.getLatestTwoWeeksTimeEntry().getOffLineSync();

                        }

                        clockingpsdatastatus = team.getLatestTwoWeeksTimeEntry().getClockInGpsDataStatus();
                        clockoutgpsdatastatus = team.getLatestTwoWeeksTimeEntry().getClockOutGpsDataStatus();

                        if (offLineSync1 == true) {
                            offLineSync = 1;
                        } else {
                            offLineSync = 0;
                        }

                        // An open clock-in means the next action offered is a punch-out (1);
                        // otherwise it is a punch-in (0).
                        if (team.getLatestTwoWeeksTimeEntry().getIsActiveClockIn() == true) {
                            clockedinout = 1;//Punch-Out
                        } else {
                            //Punch-In
                            clockedinout = 0;


                        }

                        // Both times become hh:mm:ss with AM or PM in the device time zone; a
                        // value that does not parse becomes an empty string.
                        clockintime = convertISO8601toRegular(team.getLatestTwoWeeksTimeEntry().getClockInIso8601());
                        clockouttime = convertISO8601toRegular(team.getLatestTwoWeeksTimeEntry().getClockOutIso8601());

                    }
                    // The boxes are cleared before leaving, so the pad is empty when the user
                    // comes back to this screen.
                    progressDialog.dismiss();
                    edit1.getText().clear();
                    edit2.getText().clear();
                    edit3.getText().clear();
                    edit4.getText().clear();
                    // Only the first successful reply opens the detail screen until onResume
                    // resets the guard.
                    if(!isActivityStarting) {
                        isActivityStarting=true;
                        Intent i=new Intent(Team_modeActivity.this,Employee_team_detailActivity.class);
                        startActivity(i);
                    }
                }
                else {


                    progressDialog.dismiss();
                    // Reset so that a later correct PIN can still open the detail screen.
                    isActivityStarting=false;

                    // A non-empty server message is shown and also logged with the employer ID;
                    // otherwise a generic message asking the user to contact support is shown.
                    APIError error = ErrorUtils.parseError(response);
                    String message=null;
                    if (error.message() != null && !error.message().equals("")) {
                        message = error.message();
                        LogMetricsService.LogException("FILE: Team_modeActivity.check\nCustomer got an error message. Message: " + message +
                                "\n EmployerID: " + user.employer.getEmployerID());
                    } else {
                        message = "TimeApp encountered an error while processing your request. If this continues to happen please contact support@timeapp.example";
                    }
                    AlertDialog.Builder dialog = new AlertDialog.Builder(Team_modeActivity.this);
                    dialog.setMessage(message);
                    dialog.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // Clearing the boxes and mix lets the user start a new PIN from the
                            // first box.
                            edit1.getText().clear();
                            edit2.getText().clear();
                            edit3.getText().clear();
                            edit4.getText().clear();
                            mix=null;
                        }
                    });
                    dialog.create();
                    dialog.show();

                }

            }

            @Override
            public void onFailure(Call<Team> call, Throwable t) {

                // Transport failure: the guard is reset and the boxes are cleared, then the
                // message depends on connectivity, showing the exception text when a network is
                // available and a fixed offline notice otherwise.
                isActivityStarting=false;
                progressDialog.dismiss();
                edit1.getText().clear();
                edit2.getText().clear();
                edit3.getText().clear();
                edit4.getText().clear();

                if(CommanLibrary.isNetworkAvailable(Team_modeActivity.this))
                    new AlertDlgBuilder().ShowAlert(Team_modeActivity.this,t.getMessage());
                else
                    new AlertDlgBuilder().ShowAlert(Team_modeActivity.this,"Not connected to Internet");
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen instead of finishing this activity.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
    }



    @Override
    protected void onResume() {
        super.onResume();
        //keep the soft keyboard hidden
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        isActivityStarting=false;
    }

    @Override
    protected void onDestroy() {
        if (newtimer != null) {
            newtimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Converts a UTC ISO 8601 string to local wall-clock time. Every Z is replaced by +0000
     * because the Z pattern letter parses RFC 822 offsets, not the letter Z; for example,
     * ...T14:05:09Z becomes ...T14:05:09+0000 and prints as 02:05:09 PM when the device zone is
     * UTC. The argument must be non-null, since replaceAll runs before the try block.
     */
    private String convertISO8601toRegular(String iso8601DateTime) {
        iso8601DateTime = iso8601DateTime.replaceAll("Z", "+0000");
        SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        SimpleDateFormat regularDateFormat = new SimpleDateFormat("hh:mm:ss a", Locale.US);
        try {
            Date date = iso8601Format.parse(iso8601DateTime);
            // Parsing honours the +0000 offset, and formatting uses the device zone, so the
            // printed time is shifted from UTC.
            regularDateFormat.setTimeZone(TimeZone.getDefault());
            iso8601DateTime = regularDateFormat.format(date.getTime());
        } catch (ParseException e) {
            // On a parse failure the input and stack trace are logged, and the method returns an
            // empty string so callers can still display a value.
            LogMetricsService.LogException("FILE: TimeSheet_Fragment.convertISO8601toRegular\nCLASS: " + e.getClass().toString() +
                    "\nMESSAGE: " + e.getMessage() + "\niso8601DateTime Value: " + iso8601DateTime + "\nSTACK TRACE: " + Arrays.toString(e.getStackTrace()));

            e.printStackTrace();
            iso8601DateTime = "";
        }
        return iso8601DateTime;
    }


}
