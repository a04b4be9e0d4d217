/*
 * Shows currency-pair exchange rates in a RecyclerView, one row per model. Each row has a trend
 * icon, the two currency descriptions and a zero-padded rate, plus an icon and a tap handler for
 * rows marked exchangeable. onCreateViewHolder inflates a row and its holder binds the views, then
 * onBindViewHolder fills them from the model at that position. Taps hand the whole model to the
 * ExchangeClickListener. The adapter registers itself with the EventBus singleton when it is
 * built.
 */
package com.rensavel.kentbank.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.api.EventBus;
import com.rensavel.kentbank.models.CurrencyExchangeZapadModel;
import com.rensavel.kentbank.views.TextViewCustom;

import hr.abba.kovanica.R;

import java.util.ArrayList;

public class CurrencyExchangeZapadAdapter extends RecyclerView.Adapter<CurrencyExchangeZapadAdapter.ExchangeRatesZapadViewHolder> {

    private ArrayList<CurrencyExchangeZapadModel> models;
    private LayoutInflater inflater;
    private Context context;
    private ExchangeClickListener clickListener;

    public CurrencyExchangeZapadAdapter(Context context, ArrayList<CurrencyExchangeZapadModel> models, ExchangeClickListener clickListener) {
        // A null list is replaced by an empty one, so getItemCount and the bind never dereference
        // null. A non-null list is kept by reference rather than copied.
        this.models = models != null ? models : new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
        EventBus.getInstance().register(this);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(final CurrencyExchangeZapadAdapter.ExchangeRatesZapadViewHolder holder, int position) {
        if (!models.isEmpty()) {
            final CurrencyExchangeZapadModel model = models.get(position);

            // Rates below 1 show the upward trend icon turned upside down
            if (model.getTecaj() < 1) {
                // The icon is decoded anew on every bind and drawn into a same-size ARGB_8888
                // bitmap. That bitmap is rotated 180 degrees about its centre; for a 48x48 icon
                // the pivot is (24,24).
                Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.drawable.zapad_exchange_upwards_trend);
                Bitmap bmResult = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas tempCanvas = new Canvas(bmResult);
                tempCanvas.rotate(180, image.getWidth() / 2, image.getHeight() / 2);
                tempCanvas.drawBitmap(image, 0, 0, null);
                holder.trendIcon.setImageBitmap(bmResult);
            } else {
                // Rates of 1 or more, including exactly 1, get icon_arrow as is.
                holder.trendIcon.setImageResource(R.drawable.icon_arrow);
            }

            // getExchangeable is a Boolean, and null counts as not exchangeable. Both branches set
            // the row's click listener, so a recycled holder never keeps the handler of a row it
            // showed before.
            if (model.getExchangeable() != null && model.getExchangeable()) {
                holder.exchangeIcon.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener gets the model captured at bind time, not one looked up by
                        // position when tapped.
                        clickListener.onExchangeClick(model);
                    }
                });
            } else {
                holder.exchangeIcon.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
            }

            holder.currenciesText.setText(String.format(context.getString(R.string.zapad_currency_exchange_abbreviations), model.getOpisval1(), model.getOpisval2()));
            String tecaj = model.getTecaj().toString();
            // Pad the rate with trailing zeros up to six characters
            if (tecaj.length() < 6) {
                // For "7.5" (length 3), z starts at 4 and the loop runs for z = 4, 5 and 6, giving
                // "7.5000". A rate already six characters or longer is shown unchanged.
                int z = tecaj.length() + 1;
                while (z <= 6) {
                    tecaj += "0";
                    z++;
                }
            }
            holder.exchangeRate.setText(tecaj);
        }
    }

    @Override
    public CurrencyExchangeZapadAdapter.ExchangeRatesZapadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_currency_exchange_zapad, parent, false);
        return new CurrencyExchangeZapadAdapter.ExchangeRatesZapadViewHolder(view);
    }

    /**
     * The fields are package-private so the matching _ViewBinding class can assign them directly.
     */
    public static class ExchangeRatesZapadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_exchange_possible)
        AppCompatImageView exchangeIcon;
        @BindView(R.id.exchange_rate_text)
        TextViewCustom exchangeRate;
        @BindView(R.id.trend_icon)
        AppCompatImageView trendIcon;
        @BindView(R.id.currencies_text)
        TextViewCustom currenciesText;

        public ExchangeRatesZapadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called only from rows whose model is exchangeable.
     */
    public interface ExchangeClickListener {
        void onExchangeClick(CurrencyExchangeZapadModel model);
    }

}
