/*
 * Adapts a list of PaymentMethod items, each an icon resource and a name, using one custom row
 * layout for both the shown item and the drop-down rows. getView and getDropDownView both go
 * through initView, which reuses a recycled row or inflates a new one.
 */
package com.ixdelin.efcltd2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelin.efcltd2.R;
import com.ixdelin.efcltd2.model.PaymentMethod;

import java.util.ArrayList;

public class PaymentMethodAdapter extends ArrayAdapter<PaymentMethod> {
    public PaymentMethodAdapter(Context context, ArrayList<PaymentMethod> paymentMethodArrayList) {
        // Resource id 0 is passed because rows are inflated in initView rather than by
        // ArrayAdapter's own view creation.
        super(context, 0, paymentMethodArrayList);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is an earlier row of this same layout, so only its contents are
        // reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_carriers_name, parent, false);
        }

        ImageView imageViewPaymentCarrier = convertView.findViewById(R.id.payment_method_icon);
        TextView textViewPaymentCarrierName = convertView.findViewById(R.id.payment_method_name);

        // The item comes from the list handed to the constructor.
        PaymentMethod paymentMethodItem = getItem(position);

        // For a null item the row's icon and text are left as they were.
        if (paymentMethodItem != null) {
            imageViewPaymentCarrier.setImageResource(paymentMethodItem.getPaymentMethodImage());
            textViewPaymentCarrierName.setText(paymentMethodItem.getPaymentMethodName());
        }

        return convertView;
    }
}
