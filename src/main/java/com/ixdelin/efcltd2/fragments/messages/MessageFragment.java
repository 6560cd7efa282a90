/*
 * Shows one mail box at a time in a RecyclerView, loading ten mails per request with an offset
 * that grows each time the bottom of the list is reached. The tab listener switches the box,
 * resets the offset, clears mModel and reloads. parseData picks the inbox or outbox call from box
 * and hands the result to showPage, which appends only if the box has not changed meanwhile.
 * Tapping a row fetches that mail's details by its id and shows them in a dialog. List state lives
 * in mModel, box and loadMore, which the Retrofit callbacks read and change on the main thread.
 */
package com.ixdelin.efcltd2.fragments.messages;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.ixdelin.efcltd2.CallBack.OnBottomReachedListener;
import com.ixdelin.efcltd2.CallBack.RecycleViewItemClickListener;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.InboxDataModel;
import com.ixdelin.efcltd2.Networks.Model.MailDataListModel;
import com.ixdelin.efcltd2.Networks.Model.MailDetailsModel;
import com.ixdelin.efcltd2.Networks.Model.OutboxDataModel;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.adapter.MailListAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's inbox and outbox, ten mails a page; a tapped mail opens its text from
 * mail_details.php.
 */
public class MessageFragment extends Fragment implements RecycleViewItemClickListener {

    /**
     * Anchor for the no-connection Snackbars in parseData and onItemClick.
     */
    private View mView;
    private RecyclerView recyclerViewMailList;
    private MailListAdapter mAdapter;
    /**
     * Holds the rows of the current box only. Adapter positions index it, so onItemClick reads the
     * tapped mail's id from here.
     */
    private List<MailDataListModel> mModel = new ArrayList<>();
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    /**
     * 0 = inbox, 1 = outbox (the selected tab).
     */
    private int box = 0;
    /**
     * Offset of the last page requested in the current box; onTabSelected sets it back to 0.
     */
    private int loadMore = 0;

    public MessageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_message, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        recyclerViewMailList = mView.findViewById(R.id.rv_mailList);
        // Passing this as the click listener routes row taps to onItemClick with the adapter
        // position.
        mAdapter = new MailListAdapter(mModel, getActivity(), this);
        recyclerViewMailList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewMailList.setAdapter(mAdapter);
        // Each bottom reach adds 10 before requesting, so pages go 0, 10, 20 within a box.
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                loadMore += 10;
                parseData(loadMore);
            }
        });

        // Inbox is added first and Outbox second, so tab positions 0 and 1 match the values box
        // expects.
        TabLayout tabLayout = mView.findViewById(R.id.tab_mailBox);
        tabLayout.addTab(tabLayout.newTab().setText("Inbox"));
        tabLayout.addTab(tabLayout.newTab().setText("Outbox"));
        // The listener is registered after both tabs exist, so it fires only on later selections;
        // the first load is the parseData(0) call below.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resets follow a fixed order: set the new box, zero the offset, then empty the
                // list and notify the adapter so old rows vanish before the new request starts.
                box = tab.getPosition();
                loadMore = 0;
                mModel.clear();
                mAdapter.notifyDataSetChanged();
                // A page from the old box that is still in flight is dropped by showPage, because
                // its requestedBox no longer equals box.
                parseData(0);
            }

            // Left empty: leaving a tab needs no work, since onTabSelected on the new tab does the
            // reset.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Left empty, so tapping the current tab again does not reload it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Initial load of the inbox (box is 0) at offset 0.
        parseData(0);
        return mView;
    }

    /**
     * Sends "offset,10"; a non-zero error means there are no more mails in this box.
     */
    private void parseData(int loadMore) {
        // The parameter shadows the loadMore field; its value is what goes into the "offset,10"
        // string.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // Credentials are read once into locals shared by both branches; baseURL is still read
            // inside each branch.
            String userName = appSessionManager.getUserDetails().get("UserName");
            String password = appSessionManager.getUserDetails().get("UserPass");
            String category = appSessionManager.getUserDetails().get("UserCategory");
            // Captured at send time so the response can be compared with the box selected when it
            // arrives.
            final int requestedBox = box;
            // box 0 calls the inbox endpoint, and any other value calls the outbox one. Each reply
            // has its own model type, but both pass a MailDataListModel list to showPage.
            if (box == 0) {
                ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                        .getInboxData(userName, password, category, loadMore + ",10")
                        .enqueue(new Callback<InboxDataModel>() {
                            @Override
                            public void onResponse(Call<InboxDataModel> call, Response<InboxDataModel> response) {
                                if (response.isSuccessful()) {
                                    if (response.body().getError() == 0) {
                                        // Appending goes through showPage so the tab-change guard
                                        // applies; a mismatched or null list adds nothing.
                                        showPage(requestedBox, response.body().getInbox());
                                    } else {
                                        Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Log.e("INBOX", "Error :" + response.code());
                                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                                }
                                // Runs after either branch, so the progress dialog closes on every
                                // HTTP reply.
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<InboxDataModel> call, Throwable t) {
                                // Network errors and unconvertible bodies land here; nothing is
                                // added to the list.
                                dialog.dismiss();
                                Log.d("INBOX", "onFailure: " + t.getMessage());
                                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                        .getOutboxData(userName, password, category, loadMore + ",10")
                        .enqueue(new Callback<OutboxDataModel>() {
                            @Override
                            public void onResponse(Call<OutboxDataModel> call, Response<OutboxDataModel> response) {
                                if (response.isSuccessful()) {
                                    if (response.body().getError() == 0) {
                                        // Same path as the inbox: the requestedBox guard in
                                        // showPage decides whether the rows are kept.
                                        showPage(requestedBox, response.body().getOutbox());
                                    } else {
                                        Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Log.e("OUTBOX", "Error :" + response.code());
                                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<OutboxDataModel> call, Throwable t) {
                                dialog.dismiss();
                                Log.d("OUTBOX", "onFailure: " + t.getMessage());
                                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        } else {
            // No request is made; an offset already advanced by the bottom listener stays
            // advanced.
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * A page that arrives after the other tab was chosen is dropped.
     */
    private void showPage(int requestedBox, List<MailDataListModel> mails) {
        // Example: the outbox tab is chosen (box 1) while an inbox page (requestedBox 0) is in
        // flight, so that page is ignored. A null list is skipped as well.
        if (requestedBox == box && mails != null) {
            // Pages are appended, so the list keeps every page fetched for this box.
            mModel.addAll(mails);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Without a connection, only a Snackbar appears and no dialog opens.
        if (!checkInternetConnection.isInternetAvailable(getActivity())) {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getDetailsMail(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserPass"),
                appSessionManager.getUserDetails().get("UserCategory"),
                mModel.get(position).getId()
        ).enqueue(new Callback<MailDetailsModel>() {
            @Override
            public void onResponse(Call<MailDetailsModel> call, Response<MailDetailsModel> response) {
                // The progress dialog is dismissed before any result is shown, so it never sits on
                // top of the details dialog.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        // The details dialog uses the subject as its title and shows the date, a
                        // blank line, then the message body.
                        new MaterialDialog.Builder(getActivity())
                                .title("" + response.body().getSubject())
                                .content(response.body().getDate() + "\n\n" + response.body().getMessage())
                                .positiveText("Close")
                                .show();
                    } else {
                        // When error is non-zero, the server's error_report text is shown as the
                        // Toast.
                        Toast.makeText(getActivity(), "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx reply logs its HTTP code and shows a generic Toast.
                    Log.e("MAIL_DETAILS", "Error :" + response.code());
                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MailDetailsModel> call, Throwable t) {
                dialog.dismiss();
                Log.d("MAIL_DETAILS", "onFailure: " + t.getMessage());
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
