/*
 * Shows a member joining form whose visible and required fields are set by a server reply, checks
 * what the user enters, and submits it. At view creation the fragment reads the current user's ID,
 * type and placement values from the host activity. It then requests the founder list and the
 * field configuration. The configuration reply sets the *DataUI flag fields, fills the agent and
 * product spinners and starts the country request. Country, division, district, thana and union
 * spinners cascade, each choice reloading the level below from IDs held in JSON array fields. Text
 * watchers write "OK" into suggestion labels, which collectFormData later reads as its validity
 * test before sending the form with or without an image.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.CallBack.DataProviderFromActivity;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick handles the submit button, the image button and the terms label; the switch on view
 * ID routes each tap, so any new clickable view must be registered here and given a case.
 */
public class JoiningFormFragment extends Fragment implements View.OnClickListener {
    View mView;
    /**
     * Displays the image chosen in onActivityResult, either the camera thumbnail or the decoded
     * gallery file.
     */
    @BindView(R.id.user_newProfile_image)
    CircleImageView profileImage;
    @BindView(R.id.chose_image)
    Button buttonChoseImage;

    @BindView(R.id.et_Join_User)
    EditText editTextUser;
    /**
     * This label is more than a hint: collectFormData accepts the user name only when the label
     * reads "ok" in any case, so its text is the validation state.
     */
    @BindView(R.id.tv_Join_UserSuggest)
    TextView textViewJoinSuggest;
    @BindView(R.id.fl_Join_User)
    FrameLayout frameLayoutUser;

    @BindView(R.id.et_Join_UserEmail)
    EditText editTextUserEmail;
    @BindView(R.id.fl_Join_UserEmail)
    FrameLayout frameLayoutUserEmail;

    /**
     * Request code sent with the gallery pick intent; onActivityResult compares against it to tell
     * gallery results from camera results, which use 709.
     */
    private static final int SELECT_PICTURE = 3999;
    @BindView(R.id.et_Join_UserNominee)
    EditText editTextUserNominee;
    @BindView(R.id.et_Join_UserFullName)
    EditText editTextFullName;
    @BindView(R.id.fl_Join_UserFullName)
    FrameLayout frameLayoutFullName;
    @BindView(R.id.et_Join_UserNID)
    EditText editTextNID;
    @BindView(R.id.fl_Join_UserNID)
    FrameLayout frameLayoutNID;
    /**
     * Blood group is read from this spinner as its selected label, with no position check, unlike
     * the other spinners on the form.
     */
    @BindView(R.id.spnr_Join_UserBloodGroup)
    Spinner spinnerBloodGroup;

    @BindView(R.id.et_Join_UserPhoneNumber)
    EditText editTextPhoneNumber;
    @BindView(R.id.fl_Join_UserPhoneNumber)
    FrameLayout frameLayoutPhoneNumber;

    @BindView(R.id.spnr_Join_userGender)
    Spinner spinnerGender;
    @BindView(R.id.lnr_Join_userGender)
    LinearLayout linearLayoutGender;

    @BindView(R.id.spnr_Join_Agent)
    Spinner spinnerAgent;
    @BindView(R.id.lnr_Join_Agent)
    LinearLayout linearLayoutAgent;

    /**
     * Both image sections are toggled together by the Image flag in uiFieldCustomized.
     */
    @BindView(R.id.lnr_userImageSection)
    LinearLayout linearLayoutImageSection;
    @BindView(R.id.lnr_userImageUploadBtnSection)
    LinearLayout linearLayoutImageUploadSection;
    @BindView(R.id.txt_TermsAndCondition_Popup)
    TextView textViewShowTermsPopup;
    /**
     * Must be checked for submission; showTermsAndCondition can also set or clear it.
     */
    @BindView(R.id.ckbox_TermsAndCondition)
    CheckBox checkBoxTermsAndCondition;


    //////////////////////////////////////////////////// Address info
    @BindView(R.id.lnr_Join_Country)
    LinearLayout linearLayoutCountry;
    @BindView(R.id.lnr_Join_Division)
    LinearLayout linearLayoutDivision;
    @BindView(R.id.lnr_Join_District)
    LinearLayout linearLayoutDistrict;
    @BindView(R.id.lnr_Join_Thana)
    LinearLayout linearLayoutThana;
    @BindView(R.id.lnr_Join_Union)
    LinearLayout linearLayoutUnion;

    @BindView(R.id.spnr_Join_Country)
    Spinner spinnerCountry;
    @BindView(R.id.spnr_Join_Division)
    Spinner spinnerDivision;
    @BindView(R.id.spnr_Join_District)
    Spinner spinnerDistrict;
    @BindView(R.id.spnr_Join_Thana)
    Spinner spinnerThana;
    @BindView(R.id.spnr_Join_Union)
    Spinner spinnerUnion;

    /**
     * Each array keeps the server records in the same order as the spinner rows after a leading
     * prompt row, so spinner position p maps to array index p - 1. For example, agent position 3
     * reads element 2's "ID".
     */
    JsonArray agentArr;
    JsonArray productArr;
    JsonArray countryArr;
    JsonArray divisionArr;
    JsonArray districtArr;
    JsonArray thanaArr;
    JsonArray unionArr;


    /**
     * Spinner labels; index 0 holds the "Select ..." prompt added before the records.
     */
    private List<String> agentListData = new ArrayList<>();
    private List<String> productListDataStore = new ArrayList<>();
    /**
     * Parallel lists rebuilt by checkExistingHandSuggest. Index 0 of the ID list is "0", matching
     * the prompt row, so IDs are read by spinner position directly, without the p - 1 shift used
     * for the JSON arrays.
     */
    private List<String> placementHand = new ArrayList<>();
    private List<String> placementHandIDs = new ArrayList<>();
    /**
     * Parallel label and ID lists filled by loadFounder, with "" as the ID at index 0 to line up
     * with the prompt label.
     */
    private List<String> founderList = new ArrayList<>();
    private List<String> founderIDList = new ArrayList<>();
    private List<String> coFounderList = new ArrayList<>();
    private List<String> coFounderIDList = new ArrayList<>();

    /**
     * Address spinner labels. The four lower lists are cleared and refilled each time their parent
     * level changes.
     */
    private List<String> countryList = new ArrayList<>();
    private List<String> divisionList = new ArrayList<>();
    private List<String> districtList = new ArrayList<>();
    private List<String> thanaList = new ArrayList<>();
    private List<String> unionList = new ArrayList<>();

    //////////////////////////////////////////////////// Address info END

    @BindView(R.id.tv_Join_RefferalIDSuggest)
    TextView textViewRefferalIDSugg;
    @BindView(R.id.et_Join_RefferalID)
    EditText editTextRefferalID;
    @BindView(R.id.fl_Join_RefferalID)
    FrameLayout frameLayoutRefferalID;

    @BindView(R.id.spnr_Join_ProductList)
    Spinner spinnerProductList;
    @BindView(R.id.lnr_Join_ProductList)
    LinearLayout linearLayoutProductList;

    @BindView(R.id.et_Join_PlacementUserID)
    EditText editTextPlacementUserID;
    @BindView(R.id.fl_Join_PlacementUserID)
    FrameLayout frameLayoutPlacementUserID;
    @BindView(R.id.tv_Join_PlacementUserSuggest)
    TextView textViewPlacementSuggest;
    @BindView(R.id.lnr_Join_PlacementHand)
    LinearLayout linearLayoutPlacementHand;
    @BindView(R.id.spnr_Join_PlacementHand)
    Spinner spinnerPlacementHand;

    @BindView(R.id.et_Join_UserPassword)
    EditText editTextUserPassword;
    @BindView(R.id.fl_Join_UserPassword)
    FrameLayout frameLayoutUserPassword;

    @BindView(R.id.et_Join_RePassword)
    EditText editTextRepassword;
    @BindView(R.id.fl_Join_RePassword)
    FrameLayout frameLayoutRepassword;

    @BindView(R.id.btn_Join_Submit)
    Button buttonSubmit;

    /**
     * Source of "baseURL" for every request and of the session credentials sent with submissions;
     * created in onCreateView, so no network method may run before that.
     */
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    JsonArray founderArr;
    JsonArray coFounderArr;

    private String founderID = "0";
    private String coFounderID = "0";

    /**
     * Field flags from the configuration reply. uiFieldCustomized hides a field only on "0" and
     * shows it on any other value, while collectFormData requires it only on "1". A value such as
     * "2" would therefore show a field that is not checked.
     */
    String userDataUI;
    String emailDataUI;
    String imageDataUI;
    String fullNameDataUI;
    String mobileNoDataUI;
    String genderDataUI;
    String agentDataUI;
    String countryDataUI;
    String divisionDataUI;
    String districtDataUI;
    String thanaDataUI;
    String unionDataUI;
    String nidDataUI;
    String refIDUI;
    String productListDataUI;
    String placeIDDataUI;
    String placeHandDataUI;
    String passwordDataUI;
    String nomineeDataUi;
    String bloodDataUi;

    /**
     * Set from the host activity in onCreateView. loadUserID and loaduserType shape the
     * configuration request and are sent with each submission. The two placement values stand in
     * for the placement fields when loaduserType is "2" and those fields are off.
     */
    String loadUserID;
    String loaduserType;
    String upPlacementID;
    String upPlacementHand;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mView = inflater.inflate(R.layout.fragment_joining_form, container, false);
        // Binding must come before any use of the annotated fields, including the listener setup
        // just below.
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        buttonSubmit.setOnClickListener(this);
        buttonChoseImage.setOnClickListener(this);
        // The host activity must implement DataProviderFromActivity; any other host throws
        // ClassCastException at this cast.
        DataProviderFromActivity activity = (DataProviderFromActivity) getActivity();
        loadUserID = activity.getUserID();
        loaduserType = activity.getUserType();
        upPlacementID = activity.getUserPlacementID();
        upPlacementHand = activity.getUserPlacementHand();

        // Both calls start asynchronous requests whose replies arrive later on the main thread in
        // no fixed order. Until the configuration reply lands, the flag fields are null and the
        // form cannot be submitted.
        loadFounder();
        loadInitialUIData();

        editTextUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Three or more characters start a lookup, and every later keystroke sends another
                // one. Shorter text clears the label, so collectFormData rejects it: typing "ab"
                // leaves "" and submit shows "User not valid!.".
                if (s.length() > 2) {
                    checkExistingUser(s.toString());
                } else {
                    textViewJoinSuggest.setText("");
                }
            }
        });

        editTextPlacementUserID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same three-character threshold; an accepted placement ID also rebuilds the
                // placement hand spinner in checkExistingHandSuggest.
                if (s.length() > 2) {
                    checkExistingHandSuggest(s.toString());
                } else {
                    textViewPlacementSuggest.setText("");
                }
            }
        });

        editTextRefferalID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same threshold for the referral ID; clearing the label below three characters
                // makes submission fail on this field when it is required.
                if (s.length() > 2) {
                    checkExistingRefferID(s.toString());
                } else {
                    textViewRefferalIDSugg.setText("");
                }
            }
        });


        /// cascading selection listeners for address info
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the prompt row, and loadDivisionData treats it as "no country",
                // only resetting the division spinner without a request.
                loadDivisionData(spinnerCountry.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The country position is passed as well because loadDistrictData looks the
                // country ID up again in countryArr for its request.
                loadDistrictData(spinnerCountry.getSelectedItemPosition(), spinnerDivision.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each level passes every ancestor position, since the list services take the full
                // chain of IDs.
                loadThanaData(spinnerCountry.getSelectedItemPosition(), spinnerDivision.getSelectedItemPosition(), spinnerDistrict.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        spinnerThana.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reaching this needs country, division and district all past their prompt rows,
                // which holds because a lower list only has records after its parent was chosen.
                loadUnionData(spinnerCountry.getSelectedItemPosition(), spinnerDivision.getSelectedItemPosition(), spinnerDistrict.getSelectedItemPosition(), spinnerThana.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Routed to the shared onClick, which opens the terms dialog.
        textViewShowTermsPopup.setOnClickListener(JoiningFormFragment.this);

        return mView;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Validation and submission start here; collectFormData may stop at the first invalid
            // field without sending anything.
            case R.id.btn_Join_Submit: {
                collectFormData();
                break;
            }
            // Opens the gallery-or-camera choice dialog.
            case R.id.chose_image: {
                changeImage();
                break;
            }
            case R.id.txt_TermsAndCondition_Popup: {
                showTermsAndCondition();
                break;
            }
        }
    }

    /**
     * Checks fields in a fixed order and returns at the first failure, marking only that field.
     * The user sees one error per tap. Values that pass are handed to one of two submit methods.
     */
    private void collectFormData() {

        // Fields whose flag is not "1" keep these "0" values and are sent that way.
        String user = "0";
        String userEmail = "0";
        String userFullName = "0";
        String userPhoneNumber = "0";
        String userGender = "0";
        String userAgent = "0";
        String userCountry = "0";
        String userDivision = "0";
        String userDistrict = "0";
        String userThana = "0";
        String userNID = "0";
        String userReffelIDData = "0";
        String userProductListData = "0";
        String userPlacementID = "0";
        String userPlacementHand = "0";
        String password = "0";
        String rePassword = "0";

        editTextUserEmail.getText().toString().trim();
        // NID is not gated by nidDataUI or any length rule; the trimmed text, possibly empty, is
        // sent as typed.
        userNID = editTextNID.getText().toString().trim();
        // Taken as the selected row's label, so the first row goes through if the user never
        // changes it.
        final String userBloodGroup = spinnerBloodGroup.getSelectedItem().toString();
        final String userNominee = editTextUserNominee.getText().toString().trim();

        // Each *DataUI flag comes from loadInitialUIData, where "1" means the field is shown and
        // required. They stay null while that answer has not arrived or was an error.
        if (userDataUI == null) {
            Toast.makeText(getActivity(), "Form fields not loaded!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Accepted only if checkExistingUser's last reply wrote "OK". A pending "..." or a "try
        // another" both fail here.
        if (userDataUI.equals("1")) {
            if (textViewJoinSuggest.getText().toString().toLowerCase().equals("ok")) {
                user = editTextUser.getText().toString().trim();
            } else {
                editTextUser.setError("User not valid!.");
                return;
            }
        }
        // Only a length rule: four or more characters after trimming pass, so "a@bc" is accepted
        // and "abc" is not.
        if (emailDataUI.equals("1")) {
            if (editTextUserEmail.getText().toString().trim().length() > 3) {
                userEmail = editTextUserEmail.getText().toString().trim();
            } else {
                editTextUserEmail.setError("Email address not valid!");
                return;
            }
        }
        // Three or more trimmed characters.
        if (fullNameDataUI.equals("1")) {
            if (editTextFullName.getText().toString().trim().length() > 2) {
                userFullName = editTextFullName.getText().toString().trim();
            } else {
                editTextFullName.setError("Name field not valid!");
                return;
            }
        }
        // Nine or more trimmed characters; the content is not checked for digits.
        if (mobileNoDataUI.equals("1")) {
            if (editTextPhoneNumber.getText().toString().trim().length() > 8) {
                userPhoneNumber = editTextPhoneNumber.getText().toString().trim();
            } else {
                editTextPhoneNumber.setError("Phone number not valid!");
                return;
            }
        }
        // Position 0 is the prompt row. On failure the selected row view is cast to TextView to
        // show the error icon, which needs the spinner's row layout to be a TextView.
        if (genderDataUI.equals("1")) {
            if (spinnerGender.getSelectedItemPosition() > 0) {
                userGender = spinnerGender.getSelectedItem().toString();
            } else {
                TextView errorText = (TextView) spinnerGender.getSelectedView();
                errorText.setError("Gender field not selected!");
                return;
            }
        }
        if (agentDataUI.equals("1")) {
            if (spinnerAgent.getSelectedItemPosition() > 0) {
                // Sends the agent's "ID", not its label: position 2 reads agentArr element 1.
                userAgent = agentArr.get(spinnerAgent.getSelectedItemPosition() - 1).getAsJsonObject().get("ID").getAsString();
            } else {
                TextView errorText = (TextView) spinnerAgent.getSelectedView();
                errorText.setError("Agent field not selected!");
                return;
            }
        }
        if (countryDataUI.equals("1")) {
            if (spinnerCountry.getSelectedItemPosition() > 0) {
                // Country ID from the row at position - 1, as with every JSON-backed spinner.
                userCountry = countryArr.get(spinnerCountry.getSelectedItemPosition() - 1).getAsJsonObject().get("Country_ID").getAsString();
            } else {
                TextView errorText = (TextView) spinnerCountry.getSelectedView();
                errorText.setError("Country field not selected!");
                return;
            }
        }
        if (divisionDataUI.equals("1")) {
            if (spinnerDivision.getSelectedItemPosition() > 0) {
                // Division, district and thana follow the same pattern with their own "*_ID" keys.
                userDivision = divisionArr.get(spinnerDivision.getSelectedItemPosition() - 1).getAsJsonObject().get("Division_ID").getAsString();
            } else {
                TextView errorText = (TextView) spinnerDivision.getSelectedView();
                errorText.setError("Division field not selected!");
                return;
            }
        }
        if (districtDataUI.equals("1")) {
            if (spinnerDistrict.getSelectedItemPosition() > 0) {
                userDistrict = districtArr.get(spinnerDistrict.getSelectedItemPosition() - 1).getAsJsonObject().get("District_ID").getAsString();
            } else {
                TextView errorText = (TextView) spinnerDistrict.getSelectedView();
                errorText.setError("District field not selected!");
                return;
            }
        }
        if (thanaDataUI.equals("1")) {
            if (spinnerThana.getSelectedItemPosition() > 0) {
                userThana = thanaArr.get(spinnerThana.getSelectedItemPosition() - 1).getAsJsonObject().get("Thana_ID").getAsString();
            } else {
                TextView errorText = (TextView) spinnerThana.getSelectedView();
                errorText.setError("Thana field not selected!");
                return;
            }
        }

        //optional
        String userUnionInfo = "0";
        // Union is optional: when shown, the prompt row sends "" and a chosen row sends its
        // Union_ID; when hidden, "0" is sent, so the receiver can tell the two cases apart.
        if (unionDataUI.equals("1")) {
            userUnionInfo = "";
            if (spinnerUnion.getSelectedItemPosition() > 0) {
                userUnionInfo = unionArr.get(spinnerUnion.getSelectedItemPosition() - 1).getAsJsonObject().get("Union_ID").getAsString();
            }
        }

        //refferel ID, product, placement id, placement hand
        if (refIDUI.equals("1")) {
            // Same "ok" label test as the user name, fed by checkExistingRefferID.
            if (textViewRefferalIDSugg.getText().toString().toLowerCase().equals("ok")) {
                userReffelIDData = editTextRefferalID.getText().toString().trim();
            } else {
                editTextRefferalID.setError("Referrel ID field not Valid!");
                return;
            }
        }
        if (productListDataUI.equals("1")) {
            if (spinnerProductList.getSelectedItemPosition() > 0) {
                // Sends the product's name rather than an ID.
                userProductListData = productArr.get(spinnerProductList.getSelectedItemPosition() - 1).getAsJsonObject().get("Product_Name").getAsString();
            } else {
                TextView errorText = (TextView) spinnerProductList.getSelectedView();
                errorText.setError("Product Not selected!");
                return;
            }
        }
        // When the placement field is off and the user type is "2", the host activity's placement
        // ID is used instead; other types keep "0".
        if (placeIDDataUI.equals("1")) {
            if (textViewPlacementSuggest.getText().toString().toLowerCase().equals("ok")) {
                userPlacementID = editTextPlacementUserID.getText().toString().trim();
            } else {
                editTextPlacementUserID.setError("Placement ID not valid!");
                return;
            }
        } else if (loaduserType.equals("2")) {
            userPlacementID = upPlacementID;
        }
        if (placeHandDataUI.equals("1")) {
            if (spinnerPlacementHand.getSelectedItemPosition() > 0) {
                // No - 1 shift here: placementHandIDs carries "0" at index 0, so position 2 gives
                // the second hand's Hand_ID.
                userPlacementHand = placementHandIDs.get(spinnerPlacementHand.getSelectedItemPosition());
            } else {
                TextView handError = (TextView) spinnerPlacementHand.getSelectedView();
                handError.setError("Placement Team not valid!");
                return;
            }
        } else if (loaduserType.equals("2")) {
            userPlacementHand = upPlacementHand;
        }
        // Both password boxes are gated by the one Password flag and need three or more trimmed
        // characters each.
        if (passwordDataUI.equals("1")) {
            if (editTextUserPassword.getText().toString().trim().length() > 2) {
                password = editTextUserPassword.getText().toString().trim();
            } else {
                editTextUserPassword.setError("Password too short or invalid!");
                return;
            }
        }
        if (passwordDataUI.equals("1")) {
            if (editTextRepassword.getText().toString().trim().length() > 2) {
                rePassword = editTextRepassword.getText().toString().trim();
            } else {
                editTextRepassword.setError("Password too short or invalid!");
                return;
            }
        }

        // No founder or co-founder is picked on this form (loadFounder only fills lists), so these
        // are sent as the "0" default, like any other field the form does not ask for.
        String userFounderIDInfo = founderID;
        String userCoFounderIDInfo = coFounderID;


        // The terms check runs after all field checks, so a field error always appears before this
        // toast.
        if (!checkBoxTermsAndCondition.isChecked()) {
            Toast.makeText(getActivity(), "Please accept Terms of Service and Privacy and Policy", Toast.LENGTH_SHORT).show();
            return;
        }

        // Image upload happens only when the form asks for an image and one was picked; otherwise
        // the plain request is used.
        if (imageDataUI.equals("1")) {
            // "0" is the sentinel meaning no image was picked from the gallery or the camera.
            if (tempAbsulatePath.equals("0")) {
                submitJoiningFormWithoutImage(user, userEmail, userFullName, userPhoneNumber, userGender, userAgent, userCountry, userDivision,
                        userDistrict, userThana, userUnionInfo, userNID, userReffelIDData, userProductListData, userPlacementID,
                        userPlacementHand, password, rePassword, userFounderIDInfo, userCoFounderIDInfo, userBloodGroup, userNominee);
            } else {
                submitJoiningForm(user, userEmail, userFullName, userPhoneNumber, userGender, userAgent, userCountry, userDivision,
                        userDistrict, userThana, userUnionInfo, userNID, userReffelIDData, userProductListData, userPlacementID,
                        userPlacementHand, password, rePassword, userFounderIDInfo, userCoFounderIDInfo, userBloodGroup, userNominee);
            }
        } else {
            submitJoiningFormWithoutImage(user, userEmail, userFullName, userPhoneNumber, userGender, userAgent, userCountry, userDivision,
                    userDistrict, userThana, userUnionInfo, userNID, userReffelIDData, userProductListData, userPlacementID,
                    userPlacementHand, password, rePassword, userFounderIDInfo, userCoFounderIDInfo, userBloodGroup, userNominee);
        }


    }


    /**
     * Shows a non-cancelable progress dialog, then requests the configuration for this user type
     * and ID. On success it stores the flags, fills agent and product spinners, starts the country
     * list and applies visibility. Every onResponse path that passes the isAdded check dismisses
     * the dialog.
     */
    private void loadInitialUIData() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Each request reads the server address from the session, so a changed "baseURL" takes
            // effect on the next call.
            HashMap<String, String> user = appSessionManager.getUserDetails();
            String baseURL = user.get("baseURL");
            Call<JsonObject> call;
            call = ApiUtils.getApiService(baseURL).getJoiningFormFields(loaduserType, loadUserID);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // After detaching, getActivity returns null and the views are stale, so the
                    // callback returns before touching either.
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        JsonObject body = response.body();
                        // For this endpoint "error" 0 means success; the name and referral checks
                        // below read the code in their own ways.
                        int error = body.get("error").getAsInt();
                        if (error == 0) {
                            // Only the first element of "forms" is used.
                            JsonObject object = body.get("forms").getAsJsonArray().get(0).getAsJsonObject();
                            userDataUI = object.get("User").getAsString();
                            emailDataUI = object.get("Email").getAsString();
                            imageDataUI = object.get("Image").getAsString();
                            fullNameDataUI = object.get("Name").getAsString();
                            mobileNoDataUI = object.get("Mobile").getAsString();
                            genderDataUI = object.get("Gender").getAsString();
                            agentDataUI = object.get("Agent").getAsString();
                            countryDataUI = object.get("Country").getAsString();
                            divisionDataUI = object.get("Division").getAsString();
                            districtDataUI = object.get("District").getAsString();
                            thanaDataUI = object.get("Thana").getAsString();
                            unionDataUI = object.get("Union").getAsString();
                            nidDataUI = object.get("NID").getAsString();
                            refIDUI = object.get("Referral_ID").getAsString();
                            productListDataUI = object.get("Product_List").getAsString();
                            placeIDDataUI = object.get("Placement_User_ID").getAsString();
                            placeHandDataUI = object.get("Placement_Hand").getAsString();
                            passwordDataUI = object.get("Password").getAsString();


                            //load agents
                            if (agentDataUI.equals("1")) {
                                // Labels come from each agent's "Place" value, after the prompt
                                // row.
                                agentArr = body.get("agents").getAsJsonArray();
                                agentListData.add("Select Agent");
                                if (agentArr.size() > 0) {
                                    for (int i = 0; i < agentArr.size(); i++) {
                                        JsonObject agentData = agentArr.get(i).getAsJsonObject();
                                        agentListData.add(agentData.get("Place").getAsString());
                                    }
                                }
                                spinnerAgent.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, agentListData));
                            }
                            //load products
                            if (productListDataUI.equals("1")) {
                                productArr = body.get("products").getAsJsonArray();
                                productListDataStore.add("Select Product");
                                if (productArr.size() > 0) {
                                    for (int i = 0; i < productArr.size(); i++) {
                                        JsonObject productData = productArr.get(i).getAsJsonObject();
                                        productListDataStore.add(productData.get("Product_Name").getAsString());
                                    }
                                }
                                spinnerProductList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, productListDataStore));
                            }


                            //load countries list
                            if (countryDataUI.equals("1")) {
                                // With the country flag off, countryArr stays null and no address
                                // spinner receives records.
                                loadCountryList();
                            }


                            //show or hide the form fields
                            uiFieldCustomized(userDataUI, emailDataUI, imageDataUI, fullNameDataUI, mobileNoDataUI, genderDataUI, agentDataUI, countryDataUI, divisionDataUI, districtDataUI, thanaDataUI, unionDataUI, nidDataUI, refIDUI, productListDataUI, placeIDDataUI, placeHandDataUI, passwordDataUI);
                        } else {
                            // The server's own message is shown. The flag fields stay null, so a
                            // submit tap stops at "Form fields not loaded!".
                            String errorMSG = body.get("error_report").getAsString();
                            Toast.makeText(getActivity(), errorMSG, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-2xx reply also leaves the flags null.
                        Log.e("JOINING_DATA", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached after both the success and the error branches, so the progress
                    // dialog closes in either case.
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    // Closes the dialog before reporting, so the screen is usable again after a
                    // transport failure.
                    materialDialog.dismiss();
                    Log.d("JOINING_DATA", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Runs from onCreateView, before getView() is set.
            Snackbar snack = Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
            snack.show();
        }
    }

    /**
     * The parameters shadow the fields of the same names. Each flag hides its section on exactly
     * "0" and shows it otherwise. The image flag drives two sections and the password flag drives
     * both password boxes.
     */
    private void uiFieldCustomized(String userDataUI, String emailDataUI, String imageDataUI, String fullNameDataUI, String mobileNoDataUI, String genderDataUI, String agentDataUI, String countryDataUI, String divisionDataUI, String districtDataUI, String thanaDataUI, String unionDataUI, String nidDataUI, String refIDUI, String productListDataUI, String placeIDDataUI, String placeHandDataUI, String passwordDataUI) {
        if (userDataUI.equals("0")) {
            frameLayoutUser.setVisibility(View.GONE);
        } else {
            frameLayoutUser.setVisibility(View.VISIBLE);
        }

        if (emailDataUI.equals("0")) {
            frameLayoutUserEmail.setVisibility(View.GONE);
        } else {
            frameLayoutUserEmail.setVisibility(View.VISIBLE);
        }

        if (imageDataUI.equals("0")) {
            linearLayoutImageSection.setVisibility(View.GONE);
            linearLayoutImageUploadSection.setVisibility(View.GONE);
        } else {
            linearLayoutImageSection.setVisibility(View.VISIBLE);
            linearLayoutImageUploadSection.setVisibility(View.VISIBLE);
        }

        if (fullNameDataUI.equals("0")) {
            frameLayoutFullName.setVisibility(View.GONE);
        } else {
            frameLayoutFullName.setVisibility(View.VISIBLE);
        }

        if (mobileNoDataUI.equals("0")) {
            frameLayoutPhoneNumber.setVisibility(View.GONE);
        } else {
            frameLayoutPhoneNumber.setVisibility(View.VISIBLE);
        }

        if (genderDataUI.equals("0")) {
            linearLayoutGender.setVisibility(View.GONE);
        } else {
            linearLayoutGender.setVisibility(View.VISIBLE);
        }

        if (agentDataUI.equals("0")) {
            linearLayoutAgent.setVisibility(View.GONE);
        } else {
            linearLayoutAgent.setVisibility(View.VISIBLE);
        }

        if (countryDataUI.equals("0")) {
            linearLayoutCountry.setVisibility(View.GONE);
        } else {
            linearLayoutCountry.setVisibility(View.VISIBLE);
        }

        if (divisionDataUI.equals("0")) {
            linearLayoutDivision.setVisibility(View.GONE);
        } else {
            linearLayoutDivision.setVisibility(View.VISIBLE);
        }

        if (districtDataUI.equals("0")) {
            linearLayoutDistrict.setVisibility(View.GONE);
        } else {
            linearLayoutDistrict.setVisibility(View.VISIBLE);
        }

        if (thanaDataUI.equals("0")) {
            linearLayoutThana.setVisibility(View.GONE);
        } else {
            linearLayoutThana.setVisibility(View.VISIBLE);
        }

        if (unionDataUI.equals("0")) {
            linearLayoutUnion.setVisibility(View.GONE);
        } else {
            linearLayoutUnion.setVisibility(View.VISIBLE);
        }

        if (nidDataUI.equals("0")) {
            frameLayoutNID.setVisibility(View.GONE);
        } else {
            frameLayoutNID.setVisibility(View.VISIBLE);
        }

        if (refIDUI.equals("0")) {
            frameLayoutRefferalID.setVisibility(View.GONE);
        } else {
            frameLayoutRefferalID.setVisibility(View.VISIBLE);
        }

        if (productListDataUI.equals("0")) {
            linearLayoutProductList.setVisibility(View.GONE);
        } else {
            linearLayoutProductList.setVisibility(View.VISIBLE);
        }

        if (placeIDDataUI.equals("0")) {
            frameLayoutPlacementUserID.setVisibility(View.GONE);
        } else {
            frameLayoutPlacementUserID.setVisibility(View.VISIBLE);
        }

        if (placeHandDataUI.equals("0")) {
            linearLayoutPlacementHand.setVisibility(View.GONE);
        } else {
            linearLayoutPlacementHand.setVisibility(View.VISIBLE);
        }

        if (passwordDataUI.equals("0")) {
            frameLayoutUserPassword.setVisibility(View.GONE);
            frameLayoutRepassword.setVisibility(View.GONE);
        } else {
            frameLayoutUserPassword.setVisibility(View.VISIBLE);
            frameLayoutRepassword.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Checks name availability after every edit once the text is longer than 2 characters. Replies
     * to earlier edits are dropped, so only the reply for the current text sets the suggestion.
     */
    private void checkExistingUser(final String userName) {
        // The "..." placeholder makes collectFormData reject the name while this lookup is
        // pending.
        textViewJoinSuggest.setText("...");
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            HashMap<String, String> user = appSessionManager.getUserDetails();
            String baseURL = user.get("baseURL");
            Call<JsonObject> call;
            call = ApiUtils.getApiService(baseURL).checkExistinigUser("", userName);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A reply for text edited since is dropped; the reply for the current text follows.
                    if (!isAdded() || !userName.equals(editTextUser.getText().toString())) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        JsonObject body = response.body();
                        int error = body.get("error").getAsInt();
                        // Here error 1 gives "OK" and 0 gives "try another", the reverse of the
                        // referral and placement lookups. Any other code leaves "..." and so keeps
                        // submission blocked.
                        if (error == 1) {
                            textViewJoinSuggest.setText("OK");
                            textViewJoinSuggest.setTextColor(Color.parseColor("#009432"));
                        } else if (error == 0) {
                            textViewJoinSuggest.setText("try another");
                            textViewJoinSuggest.setTextColor(Color.parseColor("#EA2027"));
                        }
                    } else {
                        // An HTTP error leaves the label at "...", which also blocks submission.
                        Log.e("CHECK_USER", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    Log.d("CHECK_USER", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // getView() is set here because this runs from a text watcher, after onCreateView has
            // returned.
            Snackbar snack = Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
            snack.show();
        }
    }

    /**
     * Same flow as checkExistingUser, but error 0 gives "OK" and 1 gives "try another". Replies
     * for outdated text are dropped by the check in onResponse.
     */
    private void checkExistingRefferID(final String referrelID) {
        textViewRefferalIDSugg.setText("...");
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            HashMap<String, String> user = appSessionManager.getUserDetails();
            String baseURL = user.get("baseURL");
            Call<JsonObject> call;
            call = ApiUtils.getApiService(baseURL).getRefferelID("", referrelID);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A reply for text edited since is dropped; the reply for the current text follows.
                    if (!isAdded() || !referrelID.equals(editTextRefferalID.getText().toString())) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        JsonObject body = response.body();
                        int error = body.get("error").getAsInt();
                        if (error == 0) {
                            textViewRefferalIDSugg.setText("OK");
                            textViewRefferalIDSugg.setTextColor(Color.parseColor("#009432"));
                        } else if (error == 1) {
                            textViewRefferalIDSugg.setText("try another");
                            textViewRefferalIDSugg.setTextColor(Color.parseColor("#EA2027"));
                        }
                    } else {
                        Log.e("CHECK_REFFER", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    Log.d("CHECK_REFFER", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar snack = Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
            snack.show();
        }

    }

    /**
     * Checks a placement ID. On success it also rebuilds the placement hand spinner from the
     * reply's "hands", so the hand choice always belongs to the last accepted ID.
     */
    private void checkExistingHandSuggest(final String placementID) {
        textViewPlacementSuggest.setText("...");
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            HashMap<String, String> user = appSessionManager.getUserDetails();
            String baseURL = user.get("baseURL");
            Call<JsonObject> call;
            call = ApiUtils.getApiService(baseURL).getPlacementHand("", placementID);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A reply for text edited since is dropped; the reply for the current text follows.
                    if (!isAdded() || !placementID.equals(editTextPlacementUserID.getText().toString())) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        JsonObject body = response.body();
                        int error = body.get("error").getAsInt();
                        if (error == 0) {
                            textViewPlacementSuggest.setText("OK");
                            textViewPlacementSuggest.setTextColor(Color.parseColor("#009432"));

                            // Each entry gives a label ("Hand") and an ID ("Hand_ID"), added at
                            // the same index of the two lists.
                            JsonArray placementHands = body.get("hands").getAsJsonArray();
                            if (placementHands.size() > 0) {
                                // Both lists are cleared before the refill so labels and IDs stay
                                // aligned; the "0" ID pairs with the "Select Team" prompt row.
                                placementHandIDs.clear();
                                placementHand.clear();
                                placementHand.add("Select Team");

                                placementHandIDs.add("0");
                                for (int i = 0; i < placementHands.size(); i++) {
                                    JsonObject handsData = placementHands.get(i).getAsJsonObject();
                                    placementHand.add(handsData.get("Hand").getAsString());
                                    placementHandIDs.add(handsData.get("Hand_ID").getAsString());
                                }
                                spinnerPlacementHand.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, placementHand));
                            } else {
                                placementHandIDs.clear();
                                placementHand.clear();
                                placementHand.add("Select Team");
                                placementHandIDs.add("0");
                                spinnerPlacementHand.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, placementHand));
                            }

                        } else if (error == 1) {
                            // Only the label changes here; the spinner keeps whatever list it had.
                            textViewPlacementSuggest.setText("try another");
                            textViewPlacementSuggest.setTextColor(Color.parseColor("#EA2027"));
                        }
                    } else {
                        Log.e("CHECK_PLACEMENT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    Log.d("CHECK_PLACEMENT", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar snack = Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
            snack.show();
        }
    }


    //Address info

    private void loadCountryList() {
        // Cleared before the request and set again only by a success reply.
        countryArr = null;
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            HashMap<String, String> user = appSessionManager.getUserDetails();
            String baseURL = user.get("baseURL");
            Call<JsonObject> call;
            call = ApiUtils.getApiService(baseURL).getCountryList("");
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        JsonObject body = response.body();
                        int error = body.get("error").getAsInt();
                        if (error == 0) {
                            countryArr = body.get("report").getAsJsonArray();
                            // The prompt row goes first. The adapter is set only when at least one
                            // country came back, so an empty report leaves the spinner without an
                            // adapter.
                            countryList.add("Select Country");
                            if (countryArr.size() > 0) {
                                for (int i = 0; i < countryArr.size(); i++) {
                                    JsonObject data = countryArr.get(i).getAsJsonObject();
                                    countryList.add(data.get("Name").getAsString());
                                }
                                spinnerCountry.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, countryList));
                            }
                        } else {
                            String err = body.get("error_report").getAsString();
                            Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("COUNTRY_LIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    Log.d("COUNTRY_LIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar snack = Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
            snack.show();
        }
    }

    /**
     * Drops the old divisions at once by clearing the array and adapter. It then either shows a
     * prompt-only list for country position 0 or requests divisions for the country at countryPos
     * - 1; position 1 reads countryArr element 0.
     */
    private void loadDivisionData(int countryPos) {
        divisionArr = null;
        // Clearing the adapter stops the previous country's divisions from being selectable while
        // the request is in flight.
        spinnerDivision.setAdapter(null);
        if (countryPos > 0) {
            String countryID = countryArr.get(countryPos - 1).getAsJsonObject().get("Country_ID").getAsString();

            if (checkInternetConnection.isInternetAvailable(getActivity())) {
                HashMap<String, String> user = appSessionManager.getUserDetails();
                String baseURL = user.get("baseURL");
                Call<JsonObject> call;
                call = ApiUtils.getApiService(baseURL).getDivisionList("", countryID);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!isAdded()) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            JsonObject body = response.body();
                            int error = body.get("error").getAsInt();
                            if (error == 0) {
                                divisionArr = body.get("report").getAsJsonArray();
                                // The list is cleared even when the report array is empty, so
                                // the previous country's divisions never stay selectable.
                                divisionList.clear();
                                divisionList.add("Select Division");
                                if (divisionArr.size() > 0) {
                                    for (int i = 0; i < divisionArr.size(); i++) {
                                        JsonObject data = divisionArr.get(i).getAsJsonObject();
                                        divisionList.add(data.get("Name").getAsString());
                                    }
                                }
                                spinnerDivision.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, divisionList));

                            } else {
                                // On a server error only the prompt row is offered and divisionArr
                                // stays null, so division validation fails until another country
                                // is chosen.
                                divisionList.clear();
                                divisionList.add("Select Division");
                                spinnerDivision.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, divisionList));
                            }
                        } else {
                            Log.e("DIVISION_LIST", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (!isAdded()) {
                            return;
                        }
                        Log.d("DIVISION_LIST", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Snackbar snack = Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
                snack.show();
            }
        } else {
            // Country position 0 needs no request: only the prompt row is offered.
            divisionList.clear();
            divisionList.add("Select Division");
            spinnerDivision.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, divisionList));
        }

    }

    /**
     * Same pattern one level down. The ID lookups rely on a country and a division both being
     * chosen, since divisionPos > 0 implies divisions were loaded for a chosen country.
     */
    private void loadDistrictData(int countryPos, int divisionPos) {
        districtArr = null;
        spinnerDistrict.setAdapter(null);
        if (divisionPos > 0) {
            String countryID = countryArr.get(countryPos - 1).getAsJsonObject().get("Country_ID").getAsString();
            String divisionID = divisionArr.get(divisionPos - 1).getAsJsonObject().get("Division_ID").getAsString();

            if (checkInternetConnection.isInternetAvailable(getActivity())) {
                HashMap<String, String> user = appSessionManager.getUserDetails();
                String baseURL = user.get("baseURL");
                Call<JsonObject> call;
                // IDs are passed child first, division then country, matching the service method's
                // parameter order.
                call = ApiUtils.getApiService(baseURL).getDistrictList("", divisionID, countryID);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!isAdded()) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            JsonObject body = response.body();
                            int error = body.get("error").getAsInt();
                            if (error == 0) {
                                districtArr = body.get("report").getAsJsonArray();
                                // Cleared before the refill so the previous division's districts
                                // do not stay selectable.
                                districtList.clear();
                                districtList.add("Select District");
                                if (districtArr.size() > 0) {
                                    for (int i = 0; i < districtArr.size(); i++) {
                                        JsonObject data = districtArr.get(i).getAsJsonObject();
                                        districtList.add(data.get("Name").getAsString());
                                    }
                                }
                                spinnerDistrict.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, districtList));
                            } else {
                                districtList.clear();
                                districtList.add("Select District");
                                spinnerDistrict.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, districtList));
                            }
                        } else {
                            Log.e("DISTRICT_LIST", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (!isAdded()) {
                            return;
                        }
                        Log.d("DISTRICT_LIST", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Snackbar snack = Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
                snack.show();
            }
        } else {
            // Division position 0 only resets the district spinner to its prompt row.
            districtList.clear();
            districtList.add("Select District");
            spinnerDistrict.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, districtList));
        }

    }

    /**
     * Thana level of the cascade: resets at once, then requests with district, division and
     * country IDs read from the three arrays at position - 1.
     */
    private void loadThanaData(int countryPos, int divisionPos, int districtPos) {
        thanaArr = null;
        spinnerThana.setAdapter(null);

        if (districtPos > 0) {
            String countryID = countryArr.get(countryPos - 1).getAsJsonObject().get("Country_ID").getAsString();
            String divisionID = divisionArr.get(divisionPos - 1).getAsJsonObject().get("Division_ID").getAsString();
            String districtID = districtArr.get(districtPos - 1).getAsJsonObject().get("District_ID").getAsString();

            if (checkInternetConnection.isInternetAvailable(getActivity())) {
                HashMap<String, String> user = appSessionManager.getUserDetails();
                String baseURL = user.get("baseURL");
                Call<JsonObject> call;
                call = ApiUtils.getApiService(baseURL).getThanaList("", districtID, divisionID, countryID);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!isAdded()) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            JsonObject body = response.body();
                            int error = body.get("error").getAsInt();
                            if (error == 0) {
                                thanaArr = body.get("report").getAsJsonArray();
                                // Cleared before the refill for the same reason as the other
                                // levels.
                                thanaList.clear();
                                thanaList.add("Select Thana");
                                if (thanaArr.size() > 0) {
                                    for (int i = 0; i < thanaArr.size(); i++) {
                                        JsonObject data = thanaArr.get(i).getAsJsonObject();
                                        thanaList.add(data.get("Name").getAsString());
                                    }
                                }
                                spinnerThana.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, thanaList));

                            } else {
                                thanaList.clear();
                                thanaList.add("Select Thana");
                                spinnerThana.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, thanaList));
                            }
                        } else {
                            Log.e("THANA_LIST", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (!isAdded()) {
                            return;
                        }
                        Log.d("THANA_LIST", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Snackbar snack = Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
                snack.show();
            }
        } else {
            // District position 0 only resets the thana spinner.
            thanaList.clear();
            thanaList.add("Select Thana");
            spinnerThana.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, thanaList));
        }


    }

    /**
     * Last level of the cascade; union results feed the optional union value in collectFormData.
     */
    private void loadUnionData(int countryPos, int divisionPos, int districtPos, int thanaPos) {
        unionArr = null;
        spinnerUnion.setAdapter(null);
        // Debug trace of the thana and district positions.
        Log.d("thanaPos", thanaPos + " " + districtPos);
        if (thanaPos > 0) {

            String countryID = countryArr.get(countryPos - 1).getAsJsonObject().get("Country_ID").getAsString();
            String divisionID = divisionArr.get(divisionPos - 1).getAsJsonObject().get("Division_ID").getAsString();
            String districtID = districtArr.get(districtPos - 1).getAsJsonObject().get("District_ID").getAsString();
            // Four ID lookups, one per ancestor level, each at position - 1 in its array.
            String thanaID = thanaArr.get(thanaPos - 1).getAsJsonObject().get("Thana_ID").getAsString();

            if (checkInternetConnection.isInternetAvailable(getActivity())) {
                HashMap<String, String> user = appSessionManager.getUserDetails();
                String baseURL = user.get("baseURL");
                Call<JsonObject> call;
                call = ApiUtils.getApiService(baseURL).getUnionList("", thanaID, districtID, divisionID, countryID);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!isAdded()) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            JsonObject body = response.body();
                            int error = body.get("error").getAsInt();
                            if (error == 0) {
                                unionArr = body.get("report").getAsJsonArray();
                                // Cleared before the refill, like the other levels.
                                unionList.clear();
                                unionList.add("Select Union");
                                if (unionArr.size() > 0) {
                                    for (int i = 0; i < unionArr.size(); i++) {
                                        JsonObject data = unionArr.get(i).getAsJsonObject();
                                        unionList.add(data.get("Name").getAsString());
                                    }
                                }
                                spinnerUnion.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, unionList));
                            } else {
                                unionList.clear();
                                unionList.add("Select Union");
                                spinnerUnion.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, unionList));
                            }
                        } else {
                            Log.e("THANA_LIST", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (!isAdded()) {
                            return;
                        }
                        Log.d("THANA_LIST", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Snackbar snack = Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
                snack.show();
            }
        } else {
            // Thana position 0 leaves only the union prompt, which collectFormData sends as ""
            // when the union field is shown.
            unionList.clear();
            unionList.add("Select Union");
            spinnerUnion.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, unionList));
        }

    }

    //Address info END

    private void submitJoiningForm(String user, String userEmail, String userFullName,
                                   String userPhoneNumber, String userGender, String userAgent,
                                   String userCountry, String userDivision, String userDistrict,
                                   String userThana, String userUnionInfo, String userNID,
                                   String userReffelID, String userProduct, String userPlacementID,
                                   String userPlacementHand, String password, String rePassword, String userFounderIDInfo,
                                   String userCoFounderIDInfo, String userBloodGroup, String userNominee) {


        // The bitmap field is set only in onActivityResult, by either the camera path or the
        // gallery path. This method is reached only when one of them has set tempAbsulatePath.
        Bitmap scaledBitmap = getResizedBitmap(bitmap, 200);


        // The scaled bitmap, with its longer side at 200 px, is written as JPEG at quality 100.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        // The name is the digits of the current time in milliseconds, so repeated submits write
        // separate cache files.
        String fileName = "" + (new Timestamp(System.currentTimeMillis()).getTime());
        MultipartBody.Part body = null;
        // If writing or wrapping the file throws, body stays null and is passed on to the call as
        // such.
        try {
            File imageFile = new File(getActivity().getCacheDir(), "" + fileName);
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(imageFile);
            fos.write(imageBytes);
            fos.flush();
            fos.close();

            // The cache file becomes the multipart part named "image", carrying the file's own
            // name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
            body = MultipartBody.Part.createFormData("image", imageFile.getName(), requestFile);
            Log.e("exception ", "not exception here");

        } catch (Exception e) {
            Log.e("exception ", "exception here");
            e.printStackTrace();
        }

        // Session credentials and category travel as text/plain parts; getUserDetails is read
        // again for each one.
        RequestBody API = RequestBody.create(MediaType.parse("text/plain"), appSessionManager.getUserDetails().get("UserName"));
        RequestBody SECRET = RequestBody.create(MediaType.parse("text/plain"), appSessionManager.getUserDetails().get("UserPass"));
        RequestBody UTYPE = RequestBody.create(MediaType.parse("text/plain"), appSessionManager.getUserDetails().get("UserCategory"));

        RequestBody PUSERNAME = RequestBody.create(MediaType.parse("text/plain"), user);
        RequestBody PUSEREMAIL = RequestBody.create(MediaType.parse("text/plain"), userEmail);
        RequestBody PUSERNAME1 = RequestBody.create(MediaType.parse("text/plain"), userFullName);
        RequestBody PUSERMOBILE = RequestBody.create(MediaType.parse("text/plain"), userPhoneNumber);
        RequestBody PUSERGENDER = RequestBody.create(MediaType.parse("text/plain"), userGender);
        RequestBody PUSERAGENT = RequestBody.create(MediaType.parse("text/plain"), userAgent);
        RequestBody PUSERCOUNTRY = RequestBody.create(MediaType.parse("text/plain"), userCountry);
        RequestBody PUSERDIVISION = RequestBody.create(MediaType.parse("text/plain"), userDivision);
        RequestBody PUSERDISTRICT = RequestBody.create(MediaType.parse("text/plain"), userDistrict);
        RequestBody PUSERTHANA = RequestBody.create(MediaType.parse("text/plain"), userThana);
        RequestBody PUSERNID = RequestBody.create(MediaType.parse("text/plain"), userNID);
        RequestBody PUSERREFFERELID = RequestBody.create(MediaType.parse("text/plain"), userReffelID);
        RequestBody PUSERPRODUCT = RequestBody.create(MediaType.parse("text/plain"), userProduct);
        RequestBody PUSERPLACEID = RequestBody.create(MediaType.parse("text/plain"), userPlacementID);
        RequestBody PUSERPLACEHAND = RequestBody.create(MediaType.parse("text/plain"), userPlacementHand);
        RequestBody PUSERPASS = RequestBody.create(MediaType.parse("text/plain"), password);
        RequestBody PUSERREPASS = RequestBody.create(MediaType.parse("text/plain"), rePassword);
        // The host activity's user type and ID are sent as the category and token parts.
        RequestBody USERCATEGORY = RequestBody.create(MediaType.parse("text/plain"), loaduserType);
        RequestBody USERTOKEN = RequestBody.create(MediaType.parse("text/plain"), loadUserID);
        RequestBody FOUNDERID = RequestBody.create(MediaType.parse("text/plain"), userFounderIDInfo);
        RequestBody COFOUNDERID = RequestBody.create(MediaType.parse("text/plain"), userCoFounderIDInfo);
        RequestBody Union_ID = RequestBody.create(MediaType.parse("text/plain"), userUnionInfo);
        RequestBody BLOOD_GROUP = RequestBody.create(MediaType.parse("text/plain"), userBloodGroup);
        RequestBody NOMINEE = RequestBody.create(MediaType.parse("text/plain"), userNominee);


        HashMap<String, String> userData = appSessionManager.getUserDetails();
        String baseURL = userData.get("baseURL");
        // Connectivity is checked only after the image file is written, so an offline tap still
        // leaves a file in the cache.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            Call<JsonObject> call;
            // Arguments are positional and must follow the service method's order: the union part
            // comes right after the thana part, and the image part right after the placement hand.
            call = ApiUtils.getApiService(baseURL).submitJoiningForm(API, SECRET, UTYPE, PUSERNAME, PUSEREMAIL, PUSERNAME1, PUSERMOBILE, PUSERGENDER, PUSERAGENT, PUSERCOUNTRY, PUSERDIVISION, PUSERDISTRICT, PUSERTHANA, Union_ID, PUSERNID, PUSERREFFERELID, PUSERPRODUCT, PUSERPLACEID, PUSERPLACEHAND, body, PUSERPASS, PUSERREPASS, USERCATEGORY, USERTOKEN, FOUNDERID, COFOUNDERID, BLOOD_GROUP, NOMINEE);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        JsonObject body = response.body();
                        int error = body.get("error").getAsInt();
                        // Success shows the server's message and finishes the host activity, which
                        // closes this form.
                        if (error == 0) {
                            String errorMSG = body.get("error_report").getAsString();
                            Toast.makeText(getActivity(), errorMSG, Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        } else {
                            // A rejected submission shows the server message followed by a fixed
                            // failure toast; the form stays open for edits.
                            String errorMSG = body.get("error_report").getAsString();
                            Toast.makeText(getActivity(), errorMSG, Toast.LENGTH_SHORT).show();
                            Toast.makeText(getActivity(), "Faliedto register", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("JOIN_SUBMIT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after every response branch that passes the isAdded check.
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    materialDialog.dismiss();
                    Log.d("JOIN_SUBMIT", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar snack = Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
            snack.show();
        }
    }


    //WITHOUT IMAGE
    private void submitJoiningFormWithoutImage(String user, String userEmail, String userFullName,
                                               String userPhoneNumber, String userGender, String userAgent,
                                               String userCountry, String userDivision, String userDistrict,
                                               String userThana, String userUnionInfo, String userNID,
                                               String userReffelID, String userProduct, String userPlacementID,
                                               String userPlacementHand, String password, String rePassword,
                                               String userFounderIDInfo, String userCoFounderIDInfo,
                                               String userBloodGroup, String userNominee) {
        // Same submission without the multipart image, for when images are off or none was picked.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            HashMap<String, String> userData = appSessionManager.getUserDetails();
            String baseURL = userData.get("baseURL");
            Call<JsonObject> call;
            // Fields go as plain values in the same order as the multipart call, with "" in the
            // image position after the placement hand.
            call = ApiUtils.getApiService(baseURL).submitJoiningFormTwo(appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    user, userEmail, userFullName, userPhoneNumber,
                    userGender, userAgent, userCountry, userDivision, userDistrict,
                    userThana, userUnionInfo, userNID, userReffelID, userProduct, userPlacementID, userPlacementHand, "", password, rePassword,
                    loaduserType, loadUserID, userFounderIDInfo, userCoFounderIDInfo, userBloodGroup, userNominee

            );
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        JsonObject body = response.body();
                        int error = body.get("error").getAsInt();
                        if (error == 0) {
                            String errorMSG = body.get("error_report").getAsString();
                            Toast.makeText(getActivity(), errorMSG, Toast.LENGTH_SHORT).show();
                            // On success the host activity is finished, as in the image path.
                            getActivity().finish();
                        } else {
                            String errorMSG = body.get("error_report").getAsString();
                            Toast.makeText(getActivity(), errorMSG, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("JOIN_SUBMIT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    materialDialog.dismiss();
                    Log.d("JOIN_SUBMIT", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar snack = Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
            snack.show();
        }
    }


    //image related task

    Bitmap bitmap;

    /**
     * Offers gallery or camera in a custom dialog; each choice starts its flow and then dismisses
     * the dialog.
     */
    void changeImage() {
        final android.app.AlertDialog adChangeImage = new android.app.AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_layout_for_profile_image_source, null);

        LinearLayout linearLayoutGallary = (LinearLayout) dialogLayout.findViewById(R.id.lnr_ChoseLoaction_Gallery);
        LinearLayout linearLayoutCamera = (LinearLayout) dialogLayout.findViewById(R.id.lnr_ChoseLoaction_Camera);

        linearLayoutGallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGalleryImage();
                adChangeImage.dismiss();
            }
        });
        linearLayoutCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCameraImage();
                adChangeImage.dismiss();
            }
        });

        adChangeImage.setCancelable(true);
        adChangeImage.setView(dialogLayout);
        adChangeImage.show();
    }

    /**
     * If read permission is already granted, the picker opens at once. Otherwise permission is
     * requested with code 21, and the picker opens from the 21 branch of
     * onRequestPermissionsResult.
     */
    void getGalleryImage() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 21);
            Log.e("pick image", "not permitted");
        } else {
            uploadImage();
        }
    }

    /**
     * No output location is given, so the camera returns only a small thumbnail bitmap in the
     * "data" extra, which onActivityResult reads under code 709.
     */
    void getCameraImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 709);
    }


    /**
     * Starts a pick of any image type; the result arrives in onActivityResult under
     * SELECT_PICTURE.
     */
    void uploadImage() {
        Log.e("permission accepted", "permission accepted");
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, SELECT_PICTURE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 103 opens the camera on grant; any other outcome shows a denial toast.
        if (requestCode == 103) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 709);
            } else {
                Toast.makeText(getActivity(), "Camera Permission denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 21) {
            // The length check covers an empty result array, which the platform gives when the
            // request is interrupted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                uploadImage();
            } else {
                Toast toast = Toast.makeText(getActivity(), "You have to grant permission to upload image..", Toast.LENGTH_SHORT);
                toast.show();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("activityResultcalled", "called");
        // Cancelled or failed picks change nothing, so the previous image and tempAbsulatePath
        // stay.
        if (resultCode == Activity.RESULT_OK) {
            Log.e("resultCode", "RESULT_OK");
            if (requestCode == 709) {
                Log.e("requestCode", "709");
                if (data != null) {

                    // The thumbnail becomes the upload bitmap, and "camera" marks that an image is
                    // present, which sends collectFormData down the image path.
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    bitmap = photo;
                    tempAbsulatePath = "camera";
                    profileImage.setImageBitmap(photo);
                }
            } else if (requestCode == SELECT_PICTURE) {

                // The gallery URI is resolved to a file path, which is then decoded into the
                // bitmap used for preview and upload.
                Uri selectedImageUri = data.getData();
                String absoluteUrl = getRealPathFromUri(getActivity(), selectedImageUri);
                Log.e("received image uri ", "" + selectedImageUri);
                Log.e("received absoluteUrl ", "" + absoluteUrl);
                // A path that cannot be resolved leaves no image, so the form goes without one.
                tempAbsulatePath = absoluteUrl == null ? "0" : absoluteUrl;
                Bitmap imgBitmap = BitmapFactory.decodeFile(absoluteUrl);
                bitmap = imgBitmap;
                profileImage.setImageBitmap(imgBitmap);
            }
        }
    }

    /**
     * "0" means no image has been chosen yet; the camera path sets "camera".
     */
    String tempAbsulatePath = "0";

    /**
     * Queries the content resolver for the MediaStore DATA column of the URI and returns the first
     * row's value. The finally block closes the cursor even when getColumnIndexOrThrow throws
     * because the column is absent.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio. For 800x600, the ratio
     * is 1.33, giving width 200 and height 150; for 600x800 the result is 150x200. A square image
     * takes the else branch and becomes 200x200. Smaller images are scaled up, so 100x50 becomes
     * 200x100.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }



    /**
     * Requests the founder list with "0" as its argument and fills the parallel founder label and
     * ID lists after their prompt entries. Like loadInitialUIData, it runs from onCreateView, so
     * the no-network branch cannot use getView().
     */
    private void loadFounder() {


        founderArr = null;
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            HashMap<String, String> user = appSessionManager.getUserDetails();
            String baseURL = user.get("baseURL");
            Call<JsonObject> call;
            call = ApiUtils.getApiService(baseURL).getFounderList("0");
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        JsonObject body = response.body();
                        int error = body.get("error").getAsInt();
                        if (error == 0) {
                            founderArr = body.get("report").getAsJsonArray();

                            founderList.add("Select Founder");
                            // The "" ID at index 0 keeps IDs aligned with the "Select Founder"
                            // label, so a position reads both lists at the same index.
                            founderIDList.add("");
                            if (founderArr.size() > 0) {
                                for (int i = 0; i < founderArr.size(); i++) {
                                    JsonObject data = founderArr.get(i).getAsJsonObject();
                                    founderList.add(data.get("Name").getAsString());
                                    founderIDList.add(data.get("Founder_ID").getAsString());
                                }

                            }
                        } else {
                            // A server error shows its message and leaves founderArr null and the
                            // lists unchanged.
                            String err = body.get("error_report").getAsString();
                            Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("COUNTRY_LIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) {
                        return;
                    }
                    Log.d("COUNTRY_LIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Runs from onCreateView, before getView() is set.
            Snackbar snack = Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
            snack.show();
        }
    }


    //show terms and condition

    public void showTermsAndCondition() {
        // Accept checks the terms box and Cancel unchecks it.
        final android.app.AlertDialog adTermsAndCondition = new android.app.AlertDialog.Builder(getActivity()).create();
        // The dialog content comes from a layout holding the terms text and the two buttons looked
        // up below.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.popup_joining_term_and_condition, null);
        Button acceptTermsAndCondition = (Button) dialogLayout.findViewById(R.id.btn_join_termsAndConAccept);
        Button cancelTermsAndCondition = (Button) dialogLayout.findViewById(R.id.btn_join_termsAndConCancel);
        acceptTermsAndCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accept sets the same checkbox that collectFormData tests before sending.
                checkBoxTermsAndCondition.setChecked(true);
                adTermsAndCondition.dismiss();
            }
        });
        cancelTermsAndCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBoxTermsAndCondition.setChecked(false);
                adTermsAndCondition.dismiss();
            }
        });

        // Closing by back or an outside tap leaves the checkbox as it was; only the two buttons
        // change it.
        adTermsAndCondition.setCancelable(true);
        adTermsAndCondition.setView(dialogLayout);
        adTermsAndCondition.show();
    }

}
