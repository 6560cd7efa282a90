/*
 * Shows one user's tree as a horizontal list and lets the viewer open any member's profile and
 * move to that member's tree. On view creation it loads the tree for the session's "userid".
 * Tapping the search label opens SearchUserActivity, and a successful result reloads the tree for
 * the returned "id". A successful load installs a new adapter and fills the header with the tree's
 * main user. Tapping the header icon or a list item (through getUniTreeItem) fetches that member's
 * details and shows them in a dialog, whose tree button loads that member's tree in turn. Every
 * request is asynchronous through Retrofit enqueue, and the tree and profile response handlers
 * return early once the fragment is no longer added.
 */
package com.ixdelin.efcltd2.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.ixdelin.efcltd2.CallBack.OnUniTreeItemClick;
import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.activity.SearchUserActivity;
import com.ixdelin.efcltd2.adapter.UniTreeAdapter;
import com.ixdelin.efcltd2.helpers.CheckInternetConnection;
import com.ixdelin.efcltd2.model.UniTreeListModel;
import com.ixdelin.efcltd2.model.UniTreeModel;
import com.ixdelin.efcltd2.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniTreeFragment extends Fragment implements OnUniTreeItemClick {


    private RecyclerView uniTreeRecycler;
    private TextView uniTreeSearch, mainUniUser;
    private ImageView userGenderMain;
    private UniTreeAdapter uniTreeAdapter;
    /**
     * Holds the list object taken from the last successful tree response; each successful load
     * replaces it rather than appending to it.
     */
    private List<UniTreeListModel> uniTreeList;
    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;
    private String curretntId;

    public UniTreeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_uni_tree, container, false);

        uniTreeRecycler = view.findViewById(R.id.uniTreeRecycler);
        userGenderMain = view.findViewById(R.id.userGenderMain);
        uniTreeSearch = view.findViewById(R.id.uniTreeSearch);
        mainUniUser = view.findViewById(R.id.mainUniUser);
        // Every request reads "userid" and "baseURL" from this session manager at call time, so
        // both values come from the stored session and not from fields of this fragment.
        appSessionManager = new AppSessionManager(getContext());
        checkInternetConnection = new CheckInternetConnection();

        Log.d("userf", appSessionManager.getUserDetails().get("userid"));

        // load the logged-in user's tree initially
        loadUniTree(appSessionManager.getUserDetails().get("userid"));

        uniTreeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchUserActivity.class);
                intent.putExtra("FUNDTYPE", "1"); // Passing Type Value
                // Request code 420 must match the check in onActivityResult, or the chosen user is
                // never loaded.
                startActivityForResult(intent, 420);
            }
        });
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or another request code leaves the current tree on screen. A
        // successful result must carry the chosen user's id under the "id" extra.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            loadUniTree(data.getStringExtra("id"));
        }
    }


    // load uni tree recycler view
    public void loadUniTree(String userId) {
        Log.d("IDID", "UserID: " + appSessionManager.getUserDetails().get("userid") + " //" + userId);
        // The tree request always uses the fixed portal host rather than the session's baseURL. It
        // sends the logged-in user id as the viewer and userId as the user whose tree is shown.
        Call<UniTreeModel> call = ApiUtils.getApiService("https://portal.example/").getUniTree(appSessionManager.getUserDetails().get("userid"), userId);
        call.enqueue(new Callback<UniTreeModel>() {
            @Override
            public void onResponse(Call<UniTreeModel> call, Response<UniTreeModel> response) {
                // The screen may be gone by the time the answer arrives.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        // The empty list is replaced at once by the response's own tree list, so
                        // the adapter works on the list object the response model returned.
                        uniTreeList = new ArrayList<>();
                        uniTreeList = response.body().getTree();
                        Log.d("sizee", "" + uniTreeList.size());
                        // Each load builds a new adapter with this fragment as the item-click
                        // callback, so taps on list items arrive at getUniTreeItem.
                        uniTreeAdapter = new UniTreeAdapter(getContext(), uniTreeList, UniTreeFragment.this);
                        uniTreeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        uniTreeRecycler.setAdapter(uniTreeAdapter);
                        uniTreeAdapter.notifyDataSetChanged();
                        // The header is filled only after the list is bound, and only on this
                        // success path, so a failed load keeps the previous header and its click
                        // target.
                        setInfoMainUser(response.body());
                    } else {
                        // A non-zero error code shows the server's own error text and leaves the
                        // previous tree and adapter in place.
                        Toast.makeText(getContext(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // An HTTP failure status is only logged, and the user sees no message.
                    Log.e("Maintenance_LOG", response.code() + "! Error");
                }
            }

            @Override
            public void onFailure(Call<UniTreeModel> call, Throwable t) {
                Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
            }
        });
    }

    private void setInfoMainUser(UniTreeModel body) {
        mainUniUser.setText(body.getUser());
        // Only the exact string "Male" gets the male icon; any other value, including "Female",
        // gets the female icon.
        if (body.getGender().equals("Male"))
            userGenderMain.setImageResource(R.drawable.ic_user_male);
        else
            userGenderMain.setImageResource(R.drawable.ic_user_female);

        // The listener is replaced on each successful load and captures that response's sub id, so
        // the header always opens the profile of the tree currently shown.
        userGenderMain.setOnClickListener(view -> loadProfileInfoPopup(body.getSubId()));
    }

    // load profile info popup
    private void loadProfileInfoPopup(String userProfileID) {
        // When there is no connection, the method does nothing: no dialog is shown and no message
        // appears.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true, 0)
                    .show();

            // Profile details come from the session's base URL, while tree lists come from the
            // fixed portal host. The request is keyed by the member's sub id, not by the displayed
            // user name.
            Call<JsonObject> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTreesData(userProfileID);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        if (response.body().get("error").getAsInt() == 0) {
                            // Only the first element of the "tree_info" array is read. Each listed
                            // field is read as a string, so numeric values arrive as text such as
                            // "0".
                            JsonObject jsonObject = response.body().get("tree_info").getAsJsonArray().get(0).getAsJsonObject();

                            String userId = jsonObject.get("user").getAsString();
                            String name = jsonObject.get("name").getAsString();
                            String gender = jsonObject.get("gender").getAsString();
                            String join = jsonObject.get("join").getAsString();
                            String rank = jsonObject.get("rank").getAsString();
                            String status = jsonObject.get("status").getAsString();
                            String refer = jsonObject.get("refer").getAsString();
                            String aTeamMember = jsonObject.get("A_Team_Member").getAsString();
                            String bTeamMember = jsonObject.get("B_Team_Member").getAsString();
                            String aTeamCarry = jsonObject.get("A_team_carry").getAsString();
                            String bTeamCarry = jsonObject.get("B_team_carry").getAsString();
                            String aTeamPoint = jsonObject.get("A_Team_Point").getAsString();
                            String bTeamPoint = jsonObject.get("B_Team_Point").getAsString();
                            String photo = jsonObject.get("photo").getAsString();

                            // The type "normal" makes the dialog's tree button read "User's Tree".
                            // The sub id is passed along so that button can load this member's
                            // tree.
                            showProfileInfoPopup(userProfileID, userId, name, gender, join, rank, status, refer, aTeamMember, bTeamMember,
                                    aTeamCarry, bTeamCarry, aTeamPoint, bTeamPoint, photo, "normal");

                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("BINARY TREE", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // The progress dialog is dismissed after both the server-error branch and the
                    // HTTP-error branch, as well as after success.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) return;
                    dialog.dismiss();
                    Log.e("BINARY TREE", "Error :" + t.getMessage().toString());
                }
            });
        }
    }

    // show profile info popup
    private void showProfileInfoPopup(String userProfileID, String userId, String name, String gender, String join, String rank, String status,
                                      String refer,
                                      String aTeamMember, String bTeamMember, String aTeamCarry, String bTeamCarry, String aTeamPoint, String bTeamPoint, String photo, String type) {
        // A new dialog and a new inflated layout are built on every call, so no state carries over
        // from an earlier popup.
        AlertDialog adProfileInfo = new AlertDialog.Builder(getActivity()).create();
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_tree_profile_info, null);
        LinearLayout lnr_popup_profile_Cancel = view.findViewById(R.id.lnr_popup_profile_Cancel);
        LinearLayout lnr_popup_profile_UserTree = view.findViewById(R.id.lnr_popup_profile_UserTree);
        LinearLayout lnr_popup_profile_CarryPoint = view.findViewById(R.id.lnr_popup_profile_CarryPoint);
        LinearLayout lnr_popup_profile_CurrentPoint = view.findViewById(R.id.lnr_popup_profile_CurrentPoint);
        ImageView img_popup_profile_Image = view.findViewById(R.id.img_popup_profile_Image);
        TextView tv_popup_profile_Name = view.findViewById(R.id.tv_popup_profile_Name);
        TextView tv_popup_profile_User = view.findViewById(R.id.tv_popup_profile_User);
        TextView tv_popup_profile_Gender = view.findViewById(R.id.tv_popup_profile_Gender);
        TextView tv_popup_profile_Join = view.findViewById(R.id.tv_popup_profile_Join);
        TextView tv_popup_profile_Rank = view.findViewById(R.id.tv_popup_profile_Rank);
        TextView tv_popup_profile_IDStatus = view.findViewById(R.id.tv_popup_profile_IDStatus);
        TextView tv_popup_profile_ReferID = view.findViewById(R.id.tv_popup_profile_ReferID);
        TextView tv_popup_profile_LeftMember = view.findViewById(R.id.tv_popup_profile_LeftMember);
        TextView tv_popup_profile_RightMember = view.findViewById(R.id.tv_popup_profile_RightMember);
        TextView tv_popup_profile_mostRightMember = view.findViewById(R.id.tv_popup_profile_mostRightMember);
        TextView tv_popup_profile_CarryPointTeamA = view.findViewById(R.id.tv_popup_profile_CarryPointTeamA);
        TextView tv_popup_profile_CarryPointTeamB = view.findViewById(R.id.tv_popup_profile_CarryPointTeamB);
        TextView tv_popup_profile_CurrentPointTeamA = view.findViewById(R.id.tv_popup_profile_CurrentPointTeamA);
        TextView tv_popup_profile_CurrentPointTeamB = view.findViewById(R.id.tv_popup_profile_CurrentPointTeamB);
        TextView txt_popup_profile_showTree = view.findViewById(R.id.txt_popup_profile_showTree);


        // Only the type "root" labels the button "Upper Tree". This fragment always passes
        // "normal".
        if (type.equals("root"))
            txt_popup_profile_showTree.setText("Upper Tree");
        else
            txt_popup_profile_showTree.setText("User's Tree");

        tv_popup_profile_Name.setText("Name: " + name);
        tv_popup_profile_User.setText("User: " + userId);

        tv_popup_profile_Gender.setText("Gender: " + gender);
        tv_popup_profile_Join.setText("Join: " + join);
        tv_popup_profile_Rank.setText("Rank: " + rank);
        tv_popup_profile_IDStatus.setText("ID Status: " + status);
        tv_popup_profile_ReferID.setText("Refer ID: " + refer);
        tv_popup_profile_CarryPointTeamA.setText("A Team: " + aTeamCarry);
        tv_popup_profile_CarryPointTeamB.setText("B Team: " + bTeamCarry);
        tv_popup_profile_CurrentPointTeamA.setText("A Team: " + aTeamPoint);
        tv_popup_profile_CurrentPointTeamB.setText("B Team: " + bTeamPoint);

        // Both member rows are hidden only when both counts are "0" or empty. For example, A "0"
        // with B "3" keeps both rows and shows "A Team Member: 0".
        if ((aTeamMember.equals("0") || aTeamMember.equals("")) && (bTeamMember.equals("0") || bTeamMember.equals(""))) {
            tv_popup_profile_LeftMember.setVisibility(View.GONE);
            tv_popup_profile_RightMember.setVisibility(View.GONE);
        } else {
            tv_popup_profile_LeftMember.setText("A Team Member: " + aTeamMember);
            tv_popup_profile_RightMember.setText("B Team Member: " + bTeamMember);
        }

        // The carry-point section is hidden under the same rule: both A and B must be "0" or
        // empty.
        if ((aTeamCarry.equals("0") || aTeamCarry.equals("")) && (bTeamCarry.equals("0") || bTeamCarry.equals("")))
            lnr_popup_profile_CarryPoint.setVisibility(View.GONE);

        // The current-point section is hidden the same way, which is independent of the member and
        // carry checks.
        if ((aTeamPoint.equals("0") || aTeamPoint.equals("")) && (bTeamPoint.equals("0") || bTeamPoint.equals("")))
            lnr_popup_profile_CurrentPoint.setVisibility(View.GONE);


        // The tree button reloads the main list with the sub id this popup was opened for, then
        // closes the dialog.
        lnr_popup_profile_UserTree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadUniTree(userProfileID);
                adProfileInfo.dismiss();
            }
        });

        lnr_popup_profile_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adProfileInfo.dismiss();
            }
        });

        // The photo URL is the session base URL with the photo path appended. The fallback icon
        // matches the gender, and a gender that is neither "Male" nor "Female" loads no image.
        if (gender.equals("Male")) {
            Glide.with(getActivity())
                    .load(appSessionManager.getUserDetails().get("baseURL") + photo)
                    .apply(new RequestOptions().error(R.drawable.ic_user_male).fitCenter())
                    .into(img_popup_profile_Image);
        } else if (gender.equals("Female")) {
            Glide.with(getActivity())
                    .load(appSessionManager.getUserDetails().get("baseURL") + photo)
                    .apply(new RequestOptions().error(R.drawable.ic_user_female).fitCenter())
                    .into(img_popup_profile_Image);
        }

        // A cancelable dialog also closes on back or an outside tap, without loading a tree.
        adProfileInfo.setCancelable(true);
        adProfileInfo.setView(view);
        adProfileInfo.show();
    }

    /**
     * The adapter reports an item's sub id here, and this opens the same profile popup that the
     * header icon opens.
     */
    @Override
    public void getUniTreeItem(String subId) {
        loadProfileInfoPopup(subId);
    }
}
