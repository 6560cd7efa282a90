/*
 * Connects the joining form's layout views to the fields of a JoiningFormFragment and later
 * releases them. The constructor looks up each view by its resource id under the given root view
 * and stores it, already cast, in the fragment field of the same name. Every lookup is required,
 * so the layout must contain all of these ids with matching widget types, or binding fails before
 * the fragment can use its fields. unbind() reverses the work by nulling the same fields, and it
 * can run only once per binding.
 */
package com.ixdelin.efcltd2.fragments.members;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one fragment at a time, from construction until unbind() is called.
 */
public class JoiningFormFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; it is set to null on unbind so a second unbind can be
   * detected.
   */
  private JoiningFormFragment target;

  /**
   * Binds all 48 view fields of target from the views found under source, in one pass and in a
   * fixed order.
   */
  public JoiningFormFragment_ViewBinding(JoiningFormFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an IllegalStateException if the id is absent under
    // source or the view is not of the given class, and the quoted field name goes into that
    // message.
    target.linearLayoutImageSection = Utils.findRequiredViewAsType(source, R.id.lnr_userImageSection, "field 'linearLayoutImageSection'", LinearLayout.class);
    target.linearLayoutImageUploadSection = Utils.findRequiredViewAsType(source, R.id.lnr_userImageUploadBtnSection, "field 'linearLayoutImageUploadSection'", LinearLayout.class);
    // The text inputs, suggestion labels and spinners for the member's details run from here to
    // the submit button, each bound by its own id.
    target.editTextUser = Utils.findRequiredViewAsType(source, R.id.et_Join_User, "field 'editTextUser'", EditText.class);
    target.textViewJoinSuggest = Utils.findRequiredViewAsType(source, R.id.tv_Join_UserSuggest, "field 'textViewJoinSuggest'", TextView.class);
    target.editTextUserEmail = Utils.findRequiredViewAsType(source, R.id.et_Join_UserEmail, "field 'editTextUserEmail'", EditText.class);
    target.editTextFullName = Utils.findRequiredViewAsType(source, R.id.et_Join_UserFullName, "field 'editTextFullName'", EditText.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_Join_UserPhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spnr_Join_userGender, "field 'spinnerGender'", Spinner.class);
    target.spinnerAgent = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Agent, "field 'spinnerAgent'", Spinner.class);
    // The country, division, district, thana and union spinners are bound as five separate fields,
    // one lookup each.
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Country, "field 'spinnerCountry'", Spinner.class);
    target.spinnerDivision = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Division, "field 'spinnerDivision'", Spinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spnr_Join_District, "field 'spinnerDistrict'", Spinner.class);
    target.spinnerThana = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Thana, "field 'spinnerThana'", Spinner.class);
    target.spinnerUnion = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Union, "field 'spinnerUnion'", Spinner.class);
    target.editTextNID = Utils.findRequiredViewAsType(source, R.id.et_Join_UserNID, "field 'editTextNID'", EditText.class);
    target.editTextRefferalID = Utils.findRequiredViewAsType(source, R.id.et_Join_RefferalID, "field 'editTextRefferalID'", EditText.class);
    target.textViewRefferalIDSugg = Utils.findRequiredViewAsType(source, R.id.tv_Join_RefferalIDSuggest, "field 'textViewRefferalIDSugg'", TextView.class);
    target.spinnerProductList = Utils.findRequiredViewAsType(source, R.id.spnr_Join_ProductList, "field 'spinnerProductList'", Spinner.class);
    target.editTextPlacementUserID = Utils.findRequiredViewAsType(source, R.id.et_Join_PlacementUserID, "field 'editTextPlacementUserID'", EditText.class);
    target.textViewPlacementSuggest = Utils.findRequiredViewAsType(source, R.id.tv_Join_PlacementUserSuggest, "field 'textViewPlacementSuggest'", TextView.class);
    target.spinnerPlacementHand = Utils.findRequiredViewAsType(source, R.id.spnr_Join_PlacementHand, "field 'spinnerPlacementHand'", Spinner.class);
    target.spinnerBloodGroup = Utils.findRequiredViewAsType(source, R.id.spnr_Join_UserBloodGroup, "field 'spinnerBloodGroup'", Spinner.class);
    target.editTextUserNominee = Utils.findRequiredViewAsType(source, R.id.et_Join_UserNominee, "field 'editTextUserNominee'", EditText.class);
    target.editTextUserPassword = Utils.findRequiredViewAsType(source, R.id.et_Join_UserPassword, "field 'editTextUserPassword'", EditText.class);
    target.editTextRepassword = Utils.findRequiredViewAsType(source, R.id.et_Join_RePassword, "field 'editTextRepassword'", EditText.class);
    // The submit button is only stored here; this binding attaches no click listener, so its
    // behaviour has to be set up by the fragment.
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.btn_Join_Submit, "field 'buttonSubmit'", Button.class);
    // From here to frameLayoutRepassword come FrameLayout and LinearLayout views whose ids pair
    // with the inputs bound above, one for each input, looked up just like them.
    target.frameLayoutUser = Utils.findRequiredViewAsType(source, R.id.fl_Join_User, "field 'frameLayoutUser'", FrameLayout.class);
    target.frameLayoutUserEmail = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserEmail, "field 'frameLayoutUserEmail'", FrameLayout.class);
    target.frameLayoutFullName = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserFullName, "field 'frameLayoutFullName'", FrameLayout.class);
    target.frameLayoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserPhoneNumber, "field 'frameLayoutPhoneNumber'", FrameLayout.class);
    target.linearLayoutGender = Utils.findRequiredViewAsType(source, R.id.lnr_Join_userGender, "field 'linearLayoutGender'", LinearLayout.class);
    target.linearLayoutAgent = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Agent, "field 'linearLayoutAgent'", LinearLayout.class);
    target.linearLayoutCountry = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Country, "field 'linearLayoutCountry'", LinearLayout.class);
    target.linearLayoutDivision = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Division, "field 'linearLayoutDivision'", LinearLayout.class);
    target.linearLayoutDistrict = Utils.findRequiredViewAsType(source, R.id.lnr_Join_District, "field 'linearLayoutDistrict'", LinearLayout.class);
    target.linearLayoutThana = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Thana, "field 'linearLayoutThana'", LinearLayout.class);
    target.linearLayoutUnion = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Union, "field 'linearLayoutUnion'", LinearLayout.class);
    target.frameLayoutNID = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserNID, "field 'frameLayoutNID'", FrameLayout.class);
    target.frameLayoutRefferalID = Utils.findRequiredViewAsType(source, R.id.fl_Join_RefferalID, "field 'frameLayoutRefferalID'", FrameLayout.class);
    target.linearLayoutProductList = Utils.findRequiredViewAsType(source, R.id.lnr_Join_ProductList, "field 'linearLayoutProductList'", LinearLayout.class);
    target.frameLayoutPlacementUserID = Utils.findRequiredViewAsType(source, R.id.fl_Join_PlacementUserID, "field 'frameLayoutPlacementUserID'", FrameLayout.class);
    target.linearLayoutPlacementHand = Utils.findRequiredViewAsType(source, R.id.lnr_Join_PlacementHand, "field 'linearLayoutPlacementHand'", LinearLayout.class);
    target.frameLayoutUserPassword = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserPassword, "field 'frameLayoutUserPassword'", FrameLayout.class);
    target.frameLayoutRepassword = Utils.findRequiredViewAsType(source, R.id.fl_Join_RePassword, "field 'frameLayoutRepassword'", FrameLayout.class);
    // The image chooser button, the round profile image and the terms checkbox and label complete
    // the set; the profile image needs the CircleImageView type.
    target.buttonChoseImage = Utils.findRequiredViewAsType(source, R.id.chose_image, "field 'buttonChoseImage'", Button.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.user_newProfile_image, "field 'profileImage'", CircleImageView.class);
    target.checkBoxTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.ckbox_TermsAndCondition, "field 'checkBoxTermsAndCondition'", CheckBox.class);
    target.textViewShowTermsPopup = Utils.findRequiredViewAsType(source, R.id.txt_TermsAndCondition_Popup, "field 'textViewShowTermsPopup'", TextView.class);
  }

  /**
   * Clears the fragment's view references so it does not keep the old views once this binding is
   * released.
   */
  @Override
  public void unbind() {
    // Copies the field into a local first, so the null check and the clearing below act on the
    // same reference.
    JoiningFormFragment target = this.target;
    // A second call finds target already null and fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before touching the fields is what lets the check above catch any later
    // call.
    this.target = null;

    // Nulls every field set in the constructor, in the same order; a field that is added to the
    // constructor must be added here too, or it keeps a view alive after unbinding.
    target.linearLayoutImageSection = null;
    target.linearLayoutImageUploadSection = null;
    target.editTextUser = null;
    target.textViewJoinSuggest = null;
    target.editTextUserEmail = null;
    target.editTextFullName = null;
    target.editTextPhoneNumber = null;
    target.spinnerGender = null;
    target.spinnerAgent = null;
    target.spinnerCountry = null;
    target.spinnerDivision = null;
    target.spinnerDistrict = null;
    target.spinnerThana = null;
    target.spinnerUnion = null;
    target.editTextNID = null;
    target.editTextRefferalID = null;
    target.textViewRefferalIDSugg = null;
    target.spinnerProductList = null;
    target.editTextPlacementUserID = null;
    target.textViewPlacementSuggest = null;
    target.spinnerPlacementHand = null;
    target.spinnerBloodGroup = null;
    target.editTextUserNominee = null;
    target.editTextUserPassword = null;
    target.editTextRepassword = null;
    target.buttonSubmit = null;
    target.frameLayoutUser = null;
    target.frameLayoutUserEmail = null;
    target.frameLayoutFullName = null;
    target.frameLayoutPhoneNumber = null;
    target.linearLayoutGender = null;
    target.linearLayoutAgent = null;
    target.linearLayoutCountry = null;
    target.linearLayoutDivision = null;
    target.linearLayoutDistrict = null;
    target.linearLayoutThana = null;
    target.linearLayoutUnion = null;
    target.frameLayoutNID = null;
    target.frameLayoutRefferalID = null;
    target.linearLayoutProductList = null;
    target.frameLayoutPlacementUserID = null;
    target.linearLayoutPlacementHand = null;
    target.frameLayoutUserPassword = null;
    target.frameLayoutRepassword = null;
    target.buttonChoseImage = null;
    target.profileImage = null;
    target.checkBoxTermsAndCondition = null;
    target.textViewShowTermsPopup = null;
  }
}
