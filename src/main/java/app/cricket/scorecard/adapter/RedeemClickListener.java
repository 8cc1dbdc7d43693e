/*
 * Checks the redeem dialog's input. When it passes, it closes the dialog and starts the redemption
 * through GiftCardDetailAdapter.redeemGiftCard. Paytm needs an entry of exactly 10 characters;
 * every other type needs text matching Android's email address pattern.
 */
package app.cricket.scorecard.adapter;

import android.app.Dialog;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class RedeemClickListener implements View.OnClickListener {

    public final int amount;
    public final String type;
    public final EditText input;
    public final Dialog alert;
    public final GiftCardDetailAdapter detailAdapter;

    public RedeemClickListener(GiftCardDetailAdapter detailAdapter, String type, EditText input, Dialog alert, int amount) {
        this.amount = amount;
        this.type = type;
        this.input = input;
        this.alert = alert;
        this.detailAdapter = detailAdapter;
    }

    @Override
    public void onClick(View v) {
        if (type.equals("Paytm")) {
            // Only the length is checked here: any 10 characters pass, while 9 or 11 get the
            // toast.
            if (input.getText().toString().length() == 10) {
                // The dialog is dismissed only on valid input; invalid input leaves it open with a
                // toast so the entry can be corrected.
                alert.dismiss();
                detailAdapter.redeemGiftCard(String.valueOf(amount), type, input.getText().toString());
            } else
                Toast.makeText(detailAdapter.context, "Mobile number is not valid",Toast.LENGTH_SHORT).show();
        } else {
            // Every type except "Paytm", including one matching no known name, is checked as an
            // email address.
            if (Patterns.EMAIL_ADDRESS.matcher(input.getText().toString()).matches()) {
                alert.dismiss();
                detailAdapter.redeemGiftCard(String.valueOf(amount), type, input.getText().toString());
            } else
                Toast.makeText(detailAdapter.context, "Email address is not valid",Toast.LENGTH_SHORT).show();
        }

    }
}
