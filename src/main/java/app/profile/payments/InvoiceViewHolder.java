/*
 * Caches the six child views of an invoice row, found once by id when the holder is created.
 * Binding code can then set the title, subtitle, amount, date, icon and collect button without
 * repeated lookups.
 */
package app.profile.payments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import no.talrebex.jalritia.R;

public final class InvoiceViewHolder extends RecyclerView.ViewHolder {

    public final Button actionButton;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView dateText;

    public InvoiceViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the row layout lacks that id. The fields are final, so a
        // holder stays tied to the views it found here.
        this.titleText = itemView.findViewById(R.id.invoice_title);
        this.subtitleText = itemView.findViewById(R.id.invoice_subtitle);
        this.amountText = itemView.findViewById(R.id.invoice_amount);
        this.dateText = itemView.findViewById(R.id.invoice_date_created);
        this.iconImage = itemView.findViewById(R.id.invoice_icon);
        this.actionButton = itemView.findViewById(R.id.invoice_collect_button);
    }
}
