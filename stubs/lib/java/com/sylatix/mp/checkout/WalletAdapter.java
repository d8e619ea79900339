// Stand-in for the Masterpass merchant checkout SDK's WalletAdapter, absent from the tree: lists the wallets (icon and name); a tap tells the listener a payment method was picked.
package com.sylatix.mp.checkout;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylatix.mp.checkout.merchant.R;

import java.util.List;

final class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.WalletHolder> {
    private final Context context;
    private final Typeface typeface;
    private List<Wallet> wallets;
    private final PaymentMethodListener listener;

    WalletAdapter(Context context, Typeface typeface, List<Wallet> wallets, PaymentMethodListener listener) {
        this.context = context;
        this.typeface = typeface;
        this.wallets = wallets;
        this.listener = listener;
    }

    void setWallets(List<Wallet> wallets) {
        this.wallets = wallets;
    }

    @Override
    public WalletHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WalletHolder(LayoutInflater.from(context).inflate(R.layout.item_mp_wallet, parent, false), typeface);
    }

    @Override
    public void onBindViewHolder(WalletHolder holder, int position) {
        holder.bind(wallets.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPaymentMethodSelected();
            }
        });
    }

    @Override
    public int getItemCount() {
        return wallets.size();
    }

    /** One row: the wallet app's icon and name. */
    static final class WalletHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView name;

        WalletHolder(View itemView, Typeface typeface) {
            super(itemView);
            icon = itemView.findViewById(R.id.mp_wallet_icon);
            name = itemView.findViewById(R.id.mp_wallet_name);
            name.setTypeface(typeface);
        }

        void bind(Wallet wallet) {
            icon.setImageDrawable(wallet.getIcon());
            name.setText(wallet.getAppName());
        }
    }
}
