// Stand-in for the Masterpass merchant checkout SDK's WalletAdapter2, absent from the tree: lists the wallets (icon and name); a tap selects the wallet and starts its checkout, which cannot reach the wallet app (the SDK's wallet connection is absent), so the listener hears the failure.
package com.sylatix.mp.checkout;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylatix.mp.checkout.merchant.R;

import java.util.List;

final class WalletAdapter2 extends RecyclerView.Adapter<WalletAdapter.WalletHolder> {
    private final Context context;
    private final Typeface typeface;
    private List<Wallet> wallets;
    private final WalletCheckoutListener listener;
    int selectedPosition;

    WalletAdapter2(Context context, Typeface typeface, List<Wallet> wallets, WalletCheckoutListener listener) {
        this.context = context;
        this.typeface = typeface;
        this.wallets = wallets;
        this.listener = listener;
    }

    void setWallets(List<Wallet> wallets) {
        this.wallets = wallets;
    }

    @Override
    public WalletAdapter.WalletHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WalletAdapter.WalletHolder(
                LayoutInflater.from(context).inflate(R.layout.item_mp_wallet, parent, false), typeface);
    }

    @Override
    public void onBindViewHolder(final WalletAdapter.WalletHolder holder, int position) {
        holder.bind(wallets.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = holder.getAdapterPosition();
                listener.onWalletCheckoutError(CheckoutRemoteSource.WALLET_NOT_REACHABLE_MESSAGE, selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wallets.size();
    }
}
