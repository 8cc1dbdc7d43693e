/*
 * Shows the gift cards of one offer type and runs the redeem flow when a card is tapped. A tap
 * opens a dialog whose heading, warning, hint and input type match the card's type. The dialog's
 * button gets a RedeemClickListener, which checks the entry and then calls redeemGiftCard.
 * redeemGiftCard shows a progress dialog, maps the type name to a numeric payment mode, and sends
 * the redeem request with the stored token. It hands the result to RedeemCallback. The context is
 * used for inflation, dialogs, Glide and preferences alike.
 */
package app.cricket.scorecard.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.RedeemOfferPojo;

import app.api.ApiClient;
import app.util2.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class GiftCardDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<RedeemOfferPojo.DataBeanX.OfferBean.DataBean> details;

    public GiftCardDetailAdapter(Context context, List<RedeemOfferPojo.DataBeanX.OfferBean.DataBean> details) {
        this.context = context;
        // Cast rather than copied, so the caller's list must be an ArrayList.
        this.details = (ArrayList<RedeemOfferPojo.DataBeanX.OfferBean.DataBean>) details;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GiftCardDetailViewHolder) {
            ((GiftCardDetailViewHolder) holder).titleView.setText(details.get(position).getTitle());
            ((GiftCardDetailViewHolder) holder).subtitleView.setText(details.get(position).getSubtitle());

            // getIcon must be non-null, since isEmpty is called on it; an empty icon string shows
            // the placeholder.
            if(!details.get(position).getIcon().isEmpty()){
                Glide.with(context).load(details.get(position).getIcon()).placeholder(R.mipmap.ic_launcher).into(((GiftCardDetailViewHolder) holder).cardIcon);
            } else {
                Glide.with(context).load(R.mipmap.ic_launcher).into(((GiftCardDetailViewHolder) holder).cardIcon);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gift_card_detail, parent, false);
        return new GiftCardDetailViewHolder(view);
    }

    /**
     * Each holder registers itself as its card layout's click listener once, when created, so
     * binds never attach listeners again.
     */
    private class GiftCardDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView cardIcon;
        public TextView subtitleView;
        public TextView titleView;
        public LinearLayout cardLayout;

        public GiftCardDetailViewHolder(View v) {
            super(v);
            cardIcon = (ImageView) v.findViewById(R.id.imgCard);
            subtitleView = (TextView) v.findViewById(R.id.txtAmountSubTitle);
            titleView = (TextView) v.findViewById(R.id.txtCardTitle);
            cardLayout = (LinearLayout) v.findViewById(R.id.linCardItem);
            cardLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linCardItem: {
                    // Amount and type are read at tap time from the holder's current adapter
                    // position, so they belong to the card now shown in that row.
                    final int amount = details.get(getAdapterPosition()).getAmount();
                    final String type_of_redeem = details.get(getAdapterPosition()).getType();
                    // Inflated with no parent, because the view goes into the dialog and not into
                    // the list.
                    View promptsView = LayoutInflater.from(context).inflate(R.layout.redeem_view, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(promptsView);
                    final EditText input = (EditText) promptsView.findViewById(R.id.act_bal_wallet_paypal_num);
                    TextView heading = promptsView.findViewById(R.id.txtRedeemTitle);
                    TextView warningHeading = promptsView.findViewById(R.id.txtRedeemWarning);
                    Button btnRedeem=promptsView.findViewById(R.id.btnRedeem);
                    // Type names are compared exactly and with case, and the type must be
                    // non-null; a type matching none of the four leaves heading, warning, hint and
                    // input type as the layout defines them.
                    if (type_of_redeem.equals("Amazon")) {
                        warningHeading.setText("* please enter correct email address");
                        heading.setText("Get Amazon Gift Card");
                        input.setHint("Enter your Email");
                        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    } else if (type_of_redeem.equals("Paytm")) {
                        warningHeading.setText("* please enter correct mobile number");
                        heading.setText("Get Paytm Gift Card");
                        input.setHint("Enter your Mobile Number");
                        input.setInputType(InputType.TYPE_CLASS_PHONE);
                    }else if (type_of_redeem.equals("Paypal")) {
                        warningHeading.setText("* please enter correct email address");
                        heading.setText("Get Paypal Gift Card");
                        input.setHint("Enter your Email");
                        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    }else if (type_of_redeem.equals("Google Play")) {
                        warningHeading.setText("* please enter correct email address");
                        heading.setText("Get Google Gift Card");
                        input.setHint("Enter your Email");
                        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    }


                    // The dialog is built before the button listener so that the listener can hold
                    // it and dismiss it once the input is valid.
                    final Dialog alert = builder.create();
                    // A tap outside the dialog does not close it, so the redeem button is the way
                    // through.
                    alert.setCanceledOnTouchOutside(false);
                    // The listener gets the type and amount captured at tap time, plus this
                    // adapter so it can call redeemGiftCard.
                    btnRedeem.setOnClickListener(new RedeemClickListener(GiftCardDetailAdapter.this,type_of_redeem,input,alert,amount));

                    alert.show();
                }
                break;
            }
        }
    }

    /**
     * amount must be a decimal integer string, since it goes through Integer.parseInt;
     * RedeemClickListener builds it with String.valueOf, so it always parses. paymentMethod is the
     * entered email or phone number and is sent as it is.
     */
    public final void redeemGiftCard(final String amount, String paymentType, String paymentMethod) {
        // Shown before the request starts. This method never dismisses it; it is passed on to
        // RedeemCallback along with this adapter.
        final ProgressDialog progress = new ProgressDialog(this.context);
        progress.setMessage("Please wait.... Your request is one the way");
        progress.show();

        // Payment mode codes expected by the redeem API
        int paymentMode = 0;
        // Worked cases: "Paytm" sends mode 5 and "Google Play" mode 1. A type matching none of the
        // four stays at 0, and the request is still sent.
        if(paymentType.equals("Amazon")){
            paymentMode = 2;
        } else if (paymentType.equals("Paytm")) {
            paymentMode = 5;
        } else if (paymentType.equals("Paypal")) {
            paymentMode = 4;
        } else if (paymentType.equals("Google Play")) {
            paymentMode = 1;
        }
        // The token is read from the default shared preferences under AppConstants.keyToken, and
        // the given default is used when none is stored.
        SharedPreferences sf = PreferenceManager.getDefaultSharedPreferences(context);
        ApiClient.getService().redeemwalletPaytmPaypal(sf.getString(AppConstants.keyToken, ""), Integer.parseInt(amount), paymentMode,paymentMethod)
                .enqueue(new RedeemCallback(this, progress));
    }
}
