package com.ixdelin.efcltd2.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.efcltd2.R;

/**
 * Screen of the restore list and its add-all button. Nothing in the app starts it.
 */
public class RestoreContactListActivity extends AppCompatActivity {

    @BindView(R.id.rv_restoreContactList)
    RecyclerView recyclerViewRestoreList;
    @BindView(R.id.btn_restoreContactList_AddAll)
    Button buttonAddAlll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_contact_list);
        ButterKnife.bind(this);
    }
}
