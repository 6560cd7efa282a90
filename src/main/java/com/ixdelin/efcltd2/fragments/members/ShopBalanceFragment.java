/*
 * Builds the member's account status screen: a header with company logo, name and today's date,
 * then three lists. onCreateView binds the views, fills the header from the session and attaches
 * one adapter to each list. If the device is online, it then starts three independent requests.
 * Each callback appends its report rows to its own list and notifies that list's adapter, so the
 * lists fill in whatever order the responses arrive. A failure in one request leaves only its own
 * list empty, with a toast or log entry.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.AccountBalanceDataListModel;
import com.ixdelin.efcltd2.Networks.Model.AccountExpenseDataModel;
import com.ixdelin.efcltd2.Networks.Model.AccountIncomeDataModel;
import com.ixdelin.efcltd2.Networks.Model.IncomeBalaceReportDataModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.AccountBalanceAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Account status of the logged-in member: a company header, then the account, income and expense
 * balances, one list each, from accounts.php, accounts_income.php and accounts_expense.php.
 */
public class ShopBalanceFragment extends Fragment {

    /**
     * Kept as a field so onCreateView can both bind to it and anchor the offline snackbar on it.
     */
    View mView;
    @BindView(R.id.img_IncomeStatusLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_IncomeStatusCompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_IncomeStatusDate)
    TextView textViewDate;
    @BindView(R.id.rv_accountBlance)
    RecyclerView recyclerViewAccountBalance;
    @BindView(R.id.rv_incomeBlance)
    RecyclerView recyclerViewIncomeBalace;
    @BindView(R.id.rv_expenseBlance)
    RecyclerView recyclerViewExpenseBalace;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * The three lists start empty and are never reassigned; the callbacks add rows to these same
     * objects and then notify the adapter built over each one.
     */
    private List<AccountBalanceDataListModel> accountList = new ArrayList<>();
    private List<AccountBalanceDataListModel> incomeList = new ArrayList<>();
    private List<AccountBalanceDataListModel> expenseList = new ArrayList<>();
    private AccountBalanceAdapter accountAdapter, incomeAdapter, expenseAdapter;

    public ShopBalanceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_shop_balance, container, false);
        // Binding must happen before any @BindView field is used below; until then they are null.
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The logo path is baseURL, then 's/', then the session's company_logo value: baseURL B/
        // and logo L.png load B/s/L.png. The app logo shows while loading and when the load fails.
        Glide.with(getActivity()).load(appSessionManager.getUserDetails().get("baseURL") + "s/" + appSessionManager.getUserDetails().get("company_logo"))
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter()).into(imageViewCompanyLogo);
        textViewCompanyName.setText(appSessionManager.getUserDetails().get("userFullName"));
        // The date uses the device's default locale, formatted as day, short month name and
        // four-digit year after the 'AS ON' prefix.
        textViewDate.setText("AS ON " + new SimpleDateFormat("dd MMM, yyyy").format(Calendar.getInstance().getTime()));

        // Adapters are attached before any request starts, so each callback only has to add rows
        // and call notifyDataSetChanged.
        accountAdapter = new AccountBalanceAdapter(accountList);
        incomeAdapter = new AccountBalanceAdapter(incomeList);
        expenseAdapter = new AccountBalanceAdapter(expenseList);
        recyclerViewAccountBalance.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewAccountBalance.setAdapter(accountAdapter);
        recyclerViewIncomeBalace.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewIncomeBalace.setAdapter(incomeAdapter);
        recyclerViewExpenseBalace.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewExpenseBalace.setAdapter(expenseAdapter);

        // The three loaders do not check connectivity themselves; this single check guards all of
        // them.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // The calls are enqueued back to back and run concurrently, with no ordering between
            // their callbacks.
            loadAccountBalance();
            loadIncomeBalance();
            loadExpenseBalance();
        } else {
            // getView() is still null while onCreateView runs
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }

        return mView;
    }

    /**
     * Requests the account balance report for the session's userid and appends its rows to
     * accountList.
     */
    private void loadAccountBalance() {
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getIncomeStatus(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<IncomeBalaceReportDataModel>() {
                    @Override
                    public void onResponse(Call<IncomeBalaceReportDataModel> call, Response<IncomeBalaceReportDataModel> response) {
                        if (response.isSuccessful()) {
                            // error 0 means success; otherwise error_report is shown and the list
                            // keeps its current rows.
                            if (response.body().getError() == 0) {
                                accountList.addAll(response.body().getReport());
                                accountAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getActivity(), "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A non-2xx HTTP status is logged under its own tag and shown as a
                            // generic toast.
                            Log.e("ACCOUNT_STATUS", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<IncomeBalaceReportDataModel> call, Throwable t) {
                        // Network or response-conversion failures land here, and the account list
                        // stays as it was.
                        Log.d("ACCOUNT_STATUS", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same flow as loadAccountBalance, but for the income report, filling incomeList and
     * refreshing incomeAdapter.
     */
    private void loadIncomeBalance() {
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getIncomeBalanceReportStatus(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<AccountIncomeDataModel>() {
                    @Override
                    public void onResponse(Call<AccountIncomeDataModel> call, Response<AccountIncomeDataModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                // addAll appends to whatever incomeList already holds rather than
                                // replacing it.
                                incomeList.addAll(response.body().getReport());
                                incomeAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getActivity(), "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("ACCOUNT_INCOME", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountIncomeDataModel> call, Throwable t) {
                        Log.d("ACCOUNT_INCOME", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same flow again for the expense report: rows go into expenseList and expenseAdapter is
     * refreshed, and failures are logged under ACCOUNT_EXPENSE.
     */
    private void loadExpenseBalance() {
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getExpenseBalanceReportStatus(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<AccountExpenseDataModel>() {
                    @Override
                    public void onResponse(Call<AccountExpenseDataModel> call, Response<AccountExpenseDataModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                // Same success test as the other two loaders: rows are added only
                                // when error is 0.
                                expenseList.addAll(response.body().getReport());
                                expenseAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getActivity(), "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("ACCOUNT_EXPENSE", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountExpenseDataModel> call, Throwable t) {
                        // Only the expense list is affected; the other two requests carry on
                        // independently.
                        Log.d("ACCOUNT_EXPENSE", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
