/*
 * Dialog that settles a bidding ad. It shows the ad's price and price level and a price field
 * filled with the ad's price. Win sends the field's price to the ad as its win notification, loss
 * sends it as the winning ecpm with LOSS_REASON; either closes the dialog. A field that holds no
 * number sends nothing and leaves the dialog open.
 */
package com.unity3d.player.ADS.demo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.unity3d.player.R;

public class BiddingAdExchangeDialog extends Dialog implements View.OnClickListener {
    /**
     * Sent with a loss: another bid paid more.
     */
    private static final int LOSS_REASON = 1;
    private IBiddingAd biddingAd;
    private EditText etPrice;

    public BiddingAdExchangeDialog(Context context) {
        super(context);
    }

    public void setBiddingAd(IBiddingAd biddingAd) {
        this.biddingAd = biddingAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bidding_ad_exchange);
        ((TextView) findViewById(R.id.tv_price)).setText(getContext().getString(R.string.bidding_price, biddingAd.getPrice()));
        ((TextView) findViewById(R.id.tv_price_level)).setText(getContext().getString(R.string.bidding_price_level, biddingAd.getPriceLevel()));
        etPrice = findViewById(R.id.et_price);
        etPrice.setText(String.valueOf(biddingAd.getPrice()));
        findViewById(R.id.btn_win).setOnClickListener(this);
        findViewById(R.id.btn_loss).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int price;
        try {
            price = Integer.parseInt(etPrice.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        if (v.getId() == R.id.btn_win) {
            biddingAd.sendWinNotification(price);
        } else {
            biddingAd.sendLossNotification(price, LOSS_REASON);
        }
        dismiss();
    }

    public interface IBiddingAd {
        void sendWinNotification(int price);

        void sendLossNotification(int winEcpm, int lossReason);

        int getPrice();

        String getPriceLevel();
    }
}
