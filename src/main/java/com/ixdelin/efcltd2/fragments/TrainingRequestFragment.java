/*
 * Builds a training request form whose trainer, division, district and thana spinners are filled
 * from server lists, then posts everything the user entered. loadList first resets a spinner to
 * its hint, and when the server answers with error 0, fill rebuilds the spinner and records the
 * JSON rows in the shared rows map. selectedId later reads ids back out of that map by spinner
 * position. Choosing a division reloads the districts, and choosing a district reloads the thanas
 * using both the district and division ids, so the chain works top-down. submitRequest checks
 * category, title, trainer and date in that order, sends the form, and clears it when the server
 * reports error 0.
 */
package com.ixdelin.efcltd2.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Remote.APIService;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Training request form. Trainers come from trainer_list.php; divisions, districts and thanas from
 * rbp_list.php, read as the joining form reads them ("report" rows with "Name" and an id). The
 * request goes to trainer_apply.php with the category text and the chosen ids.
 */
public class TrainingRequestFragment extends Fragment {
    /**
     * No code here fills this spinner. submitRequest treats its position 0 as "not chosen" and
     * sends the selected item's text, not an id.
     */
    @BindView(R.id.spinr_training_category)
    Spinner spinnerTrainingCategory;
    @BindView(R.id.et_training_Title)
    EditText editTextTraininTitle;
    @BindView(R.id.et_training_Details)
    EditText editTextTrainingDetails;
    @BindView(R.id.spinr_trainer_name)
    Spinner spinnerTrainingTrainer;
    @BindView(R.id.et_training_Charge)
    EditText editTextTrainingCharge;
    @BindView(R.id.et_training_Duration)
    EditText editTextTrainingDuration;
    @BindView(R.id.et_trainingApp_Venue)
    EditText editTextTrainingVenue;
    @BindView(R.id.et_trainingApp_Seats)
    EditText editTextTrainingSeats;
    @BindView(R.id.tv_training_Date)
    TextView textViewTrainingDate;
    @BindView(R.id.btn_taining_RequestSubmit)
    Button buttonRequestSubmit;
    @BindView(R.id.spnr_tRequest_Division)
    Spinner spinnerDivision;
    @BindView(R.id.spnr_tRequest_District)
    Spinner spinnerDistrict;
    @BindView(R.id.spnr_tRequest_Thana)
    Spinner spinnerThana;

    /**
     * The form has no country field, so the location lists are asked for with an empty Country_ID.
     */
    private static final String COUNTRY_ID = "";

    private View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * The "report" rows behind each filled spinner; position p of a spinner is row p - 1.
     */
    private final Map<Spinner, JsonArray> rows = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow inflation. The session manager and connection checker must exist
        // before the loadList calls below, because api() and the connectivity check depend on
        // them.
        mView = inflater.inflate(R.layout.fragment_training_request, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The trainer list is requested with a fixed "0,100" argument, and its rows are read by
        // the lowercase "name" key rather than the "Name" key the location lists use.
        loadList(api().getTrainerList("0,100"), spinnerTrainingTrainer, "Select Trainer", "name");
        // Only divisions load at start. Districts and thanas stay empty until a parent value is
        // chosen.
        loadList(api().getDivisionList("", COUNTRY_ID), spinnerDivision, "Select Division", "Name");

        spinnerDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the hint row. Choosing it resets the district spinner to just its
                // hint and removes its stored rows, so selectedId returns "" for districts until a
                // division is chosen again.
                if (position > 0) {
                    // selectedId takes the Division_ID of the chosen row from the rows map.
                    // loadList clears the district spinner at once, then refills it only if the
                    // answer succeeds.
                    loadList(api().getDistrictList("", selectedId(spinnerDivision, "Division_ID"), COUNTRY_ID),
                            spinnerDistrict, "Select District", "Name");
                } else {
                    fill(spinnerDistrict, "Select District", null, "Name");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    // Thanas need the district id and also the division id, so the division
                    // spinner must still hold the rows from its earlier load.
                    loadList(api().getThanaList("", selectedId(spinnerDistrict, "District_ID"),
                            selectedId(spinnerDivision, "Division_ID"), COUNTRY_ID), spinnerThana, "Select Thana", "Name");
                } else {
                    fill(spinnerThana, "Select Thana", null, "Name");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Only the picker ever sets this text, in yyyy-MM-dd form. submitRequest treats empty text
        // as "no date chosen".
        textViewTrainingDate.setOnClickListener(v -> pickDate());
        buttonRequestSubmit.setOnClickListener(v -> submitRequest());
        return mView;
    }

    /**
     * Reads the base URL from the session each time a service is needed, rather than keeping one
     * service in a field.
     */
    private APIService api() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    /**
     * Empties the spinner to its hint, then fills it with the nameKey of each "report" row.
     */
    private void loadList(Call<JsonObject> call, final Spinner spinner, final String hint, final String nameKey) {
        // Resetting first means an offline or failed load leaves the spinner showing only its hint
        // with no stored rows, so selectedId then gives "" for it.
        fill(spinner, hint, null, nameKey);
        // When offline, the call is never enqueued and only the snackbar is shown.
        if (!checkInternetConnection.isInternetAvailable(getActivity())) {
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            return;
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // A body with a non-zero error leaves the spinner at its hint and shows no
                    // message.
                    if (response.body().get("error").getAsInt() == 0) {
                        fill(spinner, hint, response.body().get("report").getAsJsonArray(), nameKey);
                    }
                } else {
                    Log.e("TRAINING_REQUEST", "Error :" + response.code());
                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TRAINING_REQUEST", "onFailure: " + t.getMessage());
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the list with the hint at index 0 and then one name per row, so spinner position p
     * matches report row p - 1. A null report stores no rows, which lets selectedId recognise a
     * reset spinner. Every row must carry nameKey, or getAsString on the missing element throws.
     */
    private void fill(Spinner spinner, String hint, JsonArray report, String nameKey) {
        List<String> names = new ArrayList<>();
        names.add(hint);
        if (report != null) {
            for (JsonElement row : report) {
                names.add(row.getAsJsonObject().get(nameKey).getAsString());
            }
            rows.put(spinner, report);
        } else {
            rows.remove(spinner);
        }
        // The new adapter replaces the earlier list and its selection.
        spinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
    }

    /**
     * The idKey of the chosen row, or "" while the hint is chosen.
     */
    private String selectedId(Spinner spinner, String idKey) {
        JsonArray report = rows.get(spinner);
        int position = spinner.getSelectedItemPosition();
        // Example: with rows [A, B] stored and position 2 chosen, report.get(1) returns B's id.
        // Position 0, or a spinner that was never filled, returns "".
        if (report == null || position < 1) {
            return "";
        }
        return report.get(position - 1).getAsJsonObject().get(idKey).getAsString();
    }

    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        // DatePickerDialog counts months from 0, so month + 1 is written. A month value of 2 and a
        // day of 5 become "03" and "05". Locale.US keeps the digits ASCII.
        new DatePickerDialog(getActivity(), (view, year, month, day) ->
                textViewTrainingDate.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void submitRequest() {
        String title = editTextTraininTitle.getText().toString();
        String date = textViewTrainingDate.getText().toString();
        // The checks stop at the first failure, so each tap shows one message. Details, charge,
        // duration, venue, seats and the location spinners are not checked and can be sent empty.
        if (spinnerTrainingCategory.getSelectedItemPosition() < 1) {
            Toast.makeText(getActivity(), "Select a category!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(title)) {
            editTextTraininTitle.setError("Empty Field!");
        } else if (spinnerTrainingTrainer.getSelectedItemPosition() < 1) {
            Toast.makeText(getActivity(), "Select a trainer!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(date)) {
            Toast.makeText(getActivity(), "Select a date!", Toast.LENGTH_SHORT).show();
        } else if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // The dialog cannot be cancelled, so the form is blocked until a callback dismisses
            // it.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The user id comes from the session. The trainer, division, district and thana are
            // sent as ids through selectedId, and each is "" while its spinner sits on the hint.
            api().submitTrainerRequest(appSessionManager.getUserDetails().get("userid"),
                    spinnerTrainingCategory.getSelectedItem().toString(), title,
                    editTextTrainingDetails.getText().toString(), selectedId(spinnerTrainingTrainer, "id"),
                    editTextTrainingCharge.getText().toString(), editTextTrainingDuration.getText().toString(),
                    editTextTrainingVenue.getText().toString(), editTextTrainingSeats.getText().toString(), date,
                    selectedId(spinnerDivision, "Division_ID"), selectedId(spinnerDistrict, "District_ID"),
                    selectedId(spinnerThana, "Thana_ID")).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        // The server's error_report is shown as received, for an accepted request
                        // and for a rejected one alike.
                        Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        if (response.body().get("error").getAsInt() == 0) {
                            // Only error 0 clears the form. A rejected request keeps the entries
                            // so the user can correct them.
                            clearForm();
                        }
                    } else {
                        Log.e("TRAINING_REQUEST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("TRAINING_REQUEST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets the category and trainer spinners to their hint and empties the text fields and the
     * date. The location spinners keep their choices.
     */
    private void clearForm() {
        spinnerTrainingCategory.setSelection(0);
        spinnerTrainingTrainer.setSelection(0);
        editTextTraininTitle.setText("");
        editTextTrainingDetails.setText("");
        editTextTrainingCharge.setText("");
        editTextTrainingDuration.setText("");
        editTextTrainingVenue.setText("");
        editTextTrainingSeats.setText("");
        textViewTrainingDate.setText("");
    }
}
