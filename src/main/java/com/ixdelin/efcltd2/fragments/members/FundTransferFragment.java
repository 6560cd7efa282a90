/*
 * Sends money from the member's wallet to another member through steps that share fields. Loading
 * transfer types fills the type spinner. Each type selection sets selectedType, clears any chosen
 * receiver and fetches that type's balance, charge and OTP flag into paymentCharge and
 * isOTPEnable. Typing three or more characters in the receiver box searches members for the chosen
 * type, and tapping a result stores receiverID. On submit the form is checked and isOTPEnable
 * decides the path: 1 requests a code and opens a timed popup that must match it, 0 submits
 * directly, and any other value refuses until the info has arrived.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.CallBack.RecycleViewItemClickListener;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.OTPMainModel;
import com.ixdelin.efcltd2.Networks.Model.SendToSearchDataModel;
import com.ixdelin.efcltd2.Networks.Model.SendToSearchModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.SendToSearchAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Transfer wallet: sends an amount to another member. The transfer type comes from
 * fund_transfer_method.php, the balance, charge and OTP flag from fund_transfer_info.php, the
 * receiver from fund_transfer_info1.php; with OTP on, otp.php's code is asked for before
 * fund_transfer.php.
 */
public class FundTransferFragment extends Fragment implements View.OnClickListener, RecycleViewItemClickListener {

    private View mView;
    private Spinner spinnerType;
    private TextView textViewInfo, textViewReceiver;
    private EditText editTextReceiver, editTextAmount, editTextComment, editTextPassword;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    /**
     * typeNames and typeIds are parallel lists, so a type's spinner index selects its id.
     */
    private List<String> typeNames = new ArrayList<>();
    private List<String> typeIds = new ArrayList<>();
    /**
     * This list object is shared with receiverAdapter. It is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<SendToSearchDataModel> receivers = new ArrayList<>();
    private SendToSearchAdapter receiverAdapter;

    /**
     * The type id sent with the info, search and transfer calls. It stays "" until the spinner
     * first reports a selection.
     */
    private String selectedType = "";
    /**
     * Set only by onItemClick and cleared whenever the type changes. While it is empty, submit is
     * refused.
     */
    private String receiverID = "";
    /**
     * Charge percent from the latest successful info call, sent with the transfer.
     */
    private String paymentCharge = "0";
    /**
     * 1 = OTP required, 0 = not; 2 until fund_transfer_info.php has answered.
     */
    private int isOTPEnable = 2;
    /**
     * The code returned by the OTP call, which the popup compares against the user's input. It
     * stays 0 until a code arrives.
     */
    private int tempOTP = 0;

    public FundTransferFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_fund_transfer, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        spinnerType = mView.findViewById(R.id.spnr_FundTransfer_Type);
        textViewInfo = mView.findViewById(R.id.txt_FundTransfer_Info);
        textViewReceiver = mView.findViewById(R.id.txt_FundTransfer_Receiver);
        editTextReceiver = mView.findViewById(R.id.et_FundTransfer_Receiver);
        editTextAmount = mView.findViewById(R.id.et_FundTransfer_Amount);
        editTextComment = mView.findViewById(R.id.et_FundTransfer_Comment);
        editTextPassword = mView.findViewById(R.id.et_FundTransfer_Password);
        RecyclerView recyclerViewReceivers = mView.findViewById(R.id.rv_FundTransfer_Receivers);
        Button buttonSubmit = mView.findViewById(R.id.btn_FundTransfer_Submit);

        // The adapter is given the same receivers list, so clear and addAll show up after
        // notifyDataSetChanged. The adapter reports row taps back to onItemClick.
        receiverAdapter = new SendToSearchAdapter(receivers, this, getActivity());
        recyclerViewReceivers.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewReceivers.setAdapter(receiverAdapter);
        buttonSubmit.setOnClickListener(this);

        // There is no prompt row, so index i maps straight into typeIds. Once the adapter is set,
        // the spinner reports its initial selection, which triggers the first info load.
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new type needs its own info and its own receiver search.
                selectedType = typeIds.get(i);
                // Dropping the receiver and the search results means a member found under the
                // previous type cannot be sent to under the new one.
                receiverID = "";
                textViewReceiver.setText("");
                receivers.clear();
                receiverAdapter.notifyDataSetChanged();
                // getFundTransferInfo sets isOTPEnable back to 2 first, so submit is refused until
                // this type's answer arrives.
                getFundTransferInfo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        editTextReceiver.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is checked before trimming. "ab" does nothing, "abc" searches, and
                // "ab " also searches, with "ab".
                if (s.length() > 2) {
                    // Every edit past that length sends another search. Each successful answer
                    // replaces the list, so whichever response arrives last decides what is shown.
                    searchReceiver(s.toString().trim());
                }
            }
        });

        // Types are loaded only here, once per created view.
        loadTransferTypes();

        return mView;
    }

    /**
     * Same answer shape as fund_transfer_method2.php: forms[] with on, Name and id; only entries
     * with on "1" are offered.
     */
    private void loadTransferTypes() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getFundTransferMethods()
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                JsonArray forms = response.body().get("forms").getAsJsonArray();
                                for (int i = 0; i < forms.size(); i++) {
                                    JsonObject form = forms.get(i).getAsJsonObject();
                                    if (form.get("on").getAsString().equals("1")) {
                                        // Underscores are shown as spaces. The id, not the
                                        // displayed name, is what gets sent.
                                        typeNames.add(form.get("Name").getAsString().replace("_", " "));
                                        typeIds.add(form.get("id").getAsString());
                                    }
                                }
                                // If no entry has on "1", the spinner is empty, no selection is
                                // reported and no info is loaded, so isOTPEnable stays 2 and
                                // submit is refused.
                                spinnerType.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, typeNames));
                            } else {
                                Log.e("FUND_TRANSFER_TYPE", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Log.d("FUND_TRANSFER_TYPE", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // getView() is still null while onCreateView runs
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    private void getFundTransferInfo() {
        // Set before the request. The value stays 2 after an error answer, a failed call or no
        // connection, and in each case onClick shows the retry message instead of submitting.
        isOTPEnable = 2;
        // When offline this method shows no message. The other calls here show a snackbar instead.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getFundTransferInfo(appSessionManager.getUserDetails().get("userid"), selectedType)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                JsonObject body = response.body();
                                if (body.get("error").getAsInt() == 0) {
                                    // Read as an int. onClick treats any value other than 0 or 1
                                    // like the unknown state 2.
                                    isOTPEnable = body.get("otp").getAsInt();
                                    paymentCharge = body.get("charge").getAsString();
                                    textViewInfo.setText("Balance: " + body.get("balance").getAsString()
                                            + "\nMinimum transfer: " + body.get("minimum").getAsString()
                                            + "\nCharge: " + paymentCharge + "%");
                                } else {
                                    // Blanking the info text hides the figures left over from the
                                    // previous type.
                                    textViewInfo.setText("");
                                    Toast.makeText(getActivity(), "Error! " + body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("FUND_TRANSFER_INFO", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Log.d("FUND_TRANSFER_INFO", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void searchReceiver(String receiver) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getSendToList(appSessionManager.getUserDetails().get("userid"), selectedType, receiver)
                    .enqueue(new Callback<SendToSearchModel>() {
                        @Override
                        public void onResponse(Call<SendToSearchModel> call, Response<SendToSearchModel> response) {
                            if (response.isSuccessful()) {
                                // Cleared on every successful response, so an answer with an error
                                // empties the results shown.
                                receivers.clear();
                                if (response.body().getError() == 0) {
                                    receivers.addAll(response.body().getSearchResult());
                                }
                                receiverAdapter.notifyDataSetChanged();
                            } else {
                                // A failed search is only logged, and the list keeps its last
                                // results.
                                Log.e("SEND_TO_SEARCH", "Error :" + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<SendToSearchModel> call, Throwable t) {
                            Log.d("SEND_TO_SEARCH", "onFailure: " + t.getMessage());
                        }
                    });
        }
    }

    @Override
    public void onItemClick(int position) {
        // position is the row in the shared receivers list that the adapter displays.
        SendToSearchDataModel model = receivers.get(position);
        receiverID = model.getId();
        textViewReceiver.setText("Send to: " + model.getUser() + " (" + model.getName() + ")");
        // Clearing the list hides the results once a receiver is chosen. The receiver box keeps
        // its text, and editing it again starts a new search without clearing receiverID.
        receivers.clear();
        receiverAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_FundTransfer_Submit) {
            // receiverID is set only by tapping a search result, so text typed in the box alone
            // does not count as a receiver.
            if (receiverID.isEmpty()) {
                editTextReceiver.setError("Pick a receiver from the list!");
                return;
            }
            String amount = editTextAmount.getText().toString().trim();
            if (amount.length() <= 0) {
                editTextAmount.setError("Blank!");
                return;
            }
            String password = editTextPassword.getText().toString().trim();
            if (password.length() <= 0) {
                editTextPassword.setError("Blank!");
                return;
            }
            // The comment may be empty. Only the receiver, amount and password are required.
            String comment = editTextComment.getText().toString().trim();

            // 1 asks for a code first, 0 sends at once, and 2 or any other value means the info
            // for the current type has not arrived.
            if (isOTPEnable == 1) {
                transmitOTP(amount, comment, password);
            } else if (isOTPEnable == 0) {
                submitFundTransfer(amount, comment, password);
            } else {
                Toast.makeText(getActivity(), "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Requests a code from the server, stores it in tempOTP, and only then opens the popup. The
     * amount, comment and password are passed through to the final submit.
     */
    private void transmitOTP(final String amount, final String comment, final String password) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getOTPCode(appSessionManager.getUserDetails().get("userid"), "1")
                    .enqueue(new Callback<OTPMainModel>() {
                        @Override
                        public void onResponse(Call<OTPMainModel> call, Response<OTPMainModel> response) {
                            if (response.isSuccessful()) {
                                OTPMainModel mainModel = response.body();
                                if (mainModel.getError() == 0) {
                                    // Stored before the popup opens, so the popup's confirm
                                    // handler compares against this code.
                                    tempOTP = mainModel.getOTP();
                                    Toast.makeText(getActivity(), " " + mainModel.getErrorReport(), Toast.LENGTH_SHORT).show();
                                    popupOTPUI(amount, comment, password);
                                } else {
                                    // On an error answer no popup opens and nothing is sent.
                                    Toast.makeText(getActivity(), "Error! " + mainModel.getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("FUND_TRANSFER_OTP", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // The progress dialog closes after the answer is handled, whether or
                            // not the popup was opened.
                            mDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<OTPMainModel> call, Throwable t) {
                            mDialog.dismiss();
                            Log.d("FUND_TRANSFER_OTP", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * The code must be entered within 60 seconds; when the time runs out the popup closes and
     * nothing is sent.
     */
    private void popupOTPUI(final String amount, final String comment, final String password) {
        // The popup uses the activity's inflater and a null parent because the view goes into the
        // AlertDialog through setView.
        final AlertDialog popupConfirmation = new AlertDialog.Builder(getActivity()).create();
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_otp_confirm_layout, null);
        final TextView textViewTimer = view.findViewById(R.id.tv_popup_otp_timer);
        final EditText editTextCode = view.findViewById(R.id.et_popup_otp_code);
        TextView confirm = view.findViewById(R.id.txt_popup_OTP_Confirm);

        // Sixty ticks of one second each. The label uses integer division, so 59999 ms remaining
        // shows "59 Sec".
        final CountDownTimer myCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                textViewTimer.setText((millisUntilFinished / 1000) + " Sec");
            }

            // Timing out only closes the popup. The form stays filled, and tapping submit again
            // requests a new code.
            public void onFinish() {
                popupConfirmation.dismiss();
            }
        };
        myCountDownTimer.start();

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int enteredOTP;
                try {
                    // Empty or non-numeric input cannot be parsed and gets the same error as a
                    // wrong code. Parsing also drops leading zeros, so "0123" is compared as 123.
                    enteredOTP = Integer.parseInt(editTextCode.getText().toString().trim());
                } catch (NumberFormatException e) {
                    editTextCode.setError("OTP not matched!");
                    return;
                }
                if (enteredOTP == tempOTP) {
                    // The timer is cancelled before dismissing, so onFinish does not run later on
                    // the closed popup.
                    myCountDownTimer.cancel();
                    popupConfirmation.dismiss();
                    submitFundTransfer(amount, comment, password);
                } else {
                    editTextCode.setError("OTP not matched!");
                }
            }
        });

        // Not cancelable, so only a matching code or the timeout closes the popup.
        popupConfirmation.setCancelable(false);
        popupConfirmation.setView(view);
        popupConfirmation.show();
    }

    private void submitFundTransfer(String amount, String comment, String password) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Sends UserName, the typed password, UserCategory, the type and receiver ids, the
            // amount, the charge from the last info call, and the comment.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitFundTransfer(appSessionManager.getUserDetails().get("UserName"), password,
                            appSessionManager.getUserDetails().get("UserCategory"), selectedType, receiverID,
                            amount, paymentCharge, comment)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                JsonObject body = response.body();
                                // On success the amount, comment and password are emptied, while
                                // receiverID and the chosen type stay set for another transfer.
                                if (body.get("error").getAsInt() == 0) {
                                    editTextAmount.setText("");
                                    editTextComment.setText("");
                                    editTextPassword.setText("");
                                    Toast.makeText(getActivity(), body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                    // Reloading shows the new balance. It also resets isOTPEnable
                                    // to 2, so a quick second submit is refused until the answer
                                    // arrives.
                                    getFundTransferInfo();
                                } else {
                                    Toast.makeText(getActivity(), "Error! " + body.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("FUND_TRANSFER", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            mDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // The dialog is dismissed first so the form is usable again even if
                            // the toast cannot be shown.
                            mDialog.dismiss();
                            Log.d("FUND_TRANSFER", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
