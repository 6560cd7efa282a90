/*
 * Connects the widgets of the profile edit screen to the fields of a ProfileEditActivity and later
 * cuts those links. The constructor looks up each view by id under a source view and stores it,
 * cast to its type, in the matching activity field; unbind sets the same fields back to null.
 * Construction must come first, and unbind may run only once per binding.
 */
package com.ixdelin.efcltd2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.efcltd2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  private ProfileEditActivity target;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window content.
   */
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is not found under source or the view has another type, and
    // the quoted text names the field in that error; this constructor must therefore run after the
    // layout holding these ids has been set.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.et_Profile_Name, "field 'editTextName'", EditText.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_Profile_PhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    target.editTextBirthDate = Utils.findRequiredViewAsType(source, R.id.et_Profile_BirthDate, "field 'editTextBirthDate'", EditText.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.et_Profile_Address, "field 'editTextAddress'", EditText.class);
    target.editTextProfession = Utils.findRequiredViewAsType(source, R.id.et_Profile_Profession, "field 'editTextProfession'", EditText.class);
    target.editTextNID = Utils.findRequiredViewAsType(source, R.id.et_Profile_NID, "field 'editTextNID'", EditText.class);
    target.editTextFatherName = Utils.findRequiredViewAsType(source, R.id.et_Profile_FatherName, "field 'editTextFatherName'", EditText.class);
    target.edittextMotherName = Utils.findRequiredViewAsType(source, R.id.et_Profile_MotherName, "field 'edittextMotherName'", EditText.class);
    target.edittextNominee = Utils.findRequiredViewAsType(source, R.id.et_Profile_Nominee, "field 'edittextNominee'", EditText.class);
    target.spinnerBloodGroup = Utils.findRequiredViewAsType(source, R.id.spnr_Join_UserBloodGroup, "field 'spinnerBloodGroup'", Spinner.class);
    target.buttonUpdateInfo = Utils.findRequiredViewAsType(source, R.id.btn_profileSettings_UpdateInfo, "field 'buttonUpdateInfo'", Button.class);
    target.buttonMore = Utils.findRequiredViewAsType(source, R.id.btn_profileSettings_More, "field 'buttonMore'", Button.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'profileImage'", CircleImageView.class);
    target.uploadImage = Utils.findRequiredViewAsType(source, R.id.upload_image, "field 'uploadImage'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target cleared before the fields are nulled, so a
    // second call finds null and throws instead of clearing again.
    ProfileEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextName = null;
    target.editTextPhoneNumber = null;
    target.editTextBirthDate = null;
    target.editTextAddress = null;
    target.editTextProfession = null;
    target.editTextNID = null;
    target.editTextFatherName = null;
    target.edittextMotherName = null;
    target.edittextNominee = null;
    target.spinnerBloodGroup = null;
    target.buttonUpdateInfo = null;
    target.buttonMore = null;
    target.profileImage = null;
    target.uploadImage = null;
  }
}
