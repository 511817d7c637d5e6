/*
 * Holds a list row's title, subtitle, amount and icon views. They are looked up once by id in the
 * constructor, so binding code reuses them instead of searching the view tree on every bind.
 */
package app.profile.payments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import no.talrebex.jalritia.R;

public final class OrderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView amountText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;

    public OrderViewHolder(View view) {
        super(view);
        this.titleText = (TextView) view.findViewById(R.id.txt_title);
        this.subtitleText = (TextView) view.findViewById(R.id.txt_sub_title);
        this.amountText = (TextView) view.findViewById(R.id.order_amount_text);
        this.iconImage = (ImageView) view.findViewById(R.id.order_image);
    }
}
