package com.rensavel.kentbank.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.events.RatesEvent;
import com.rensavel.kentbank.models.ParamKnizenjeModel;
import com.rensavel.kentbank.models.ResponseSetRatesModel;
import com.rensavel.kentbank.models.TransactionModel;
import com.rensavel.kentbank.utils.AccountStore;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.PrefsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;

import hr.abba.kovanica.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Prikazuje dostupne detalje o transakciji
 */
public class AccountDetailsTransactionDetailsFragment extends BaseFragment {

	@BindView(R.id.linearLayoutContent) LinearLayout mLinearLayoutContent;

	/**
	 * Loaded from the fragment arguments by both bindTransactionDetails and
	 * applyCurrentTransaction. It stays null while the arguments lack the transaction key.
	 */
	private TransactionModel transaction;

	public AccountDetailsTransactionDetailsFragment() {}

	/**
	 * Kreira instancu fragmenta s predanom transakcijom u argumentima
	 */
	public static AccountDetailsTransactionDetailsFragment newInstance(TransactionModel transactionModel) {

		
		Bundle arguments = new Bundle();
		// This key is read back in bindTransactionDetails and applyCurrentTransaction. All three
		// strings must stay identical, or the transaction is never found.
		arguments.putParcelable("com.gauss.kentbank.models.TransactionModel.bundle_data", transactionModel);

		AccountDetailsTransactionDetailsFragment fragment = new AccountDetailsTransactionDetailsFragment();
		fragment.setArguments(arguments);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Postavljanje XML layouta
		View rootView = inflater.inflate(R.layout.fragment_transaction_details, container, false);
		// Must run before bindTransactionDetails, which appends rows to mLinearLayoutContent.
		ButterKnife.bind(this, rootView);


		//sadržaj
		bindTransactionDetails();

		return rootView;
	}

	
	@Override
	public void onResume() {
		super.onResume();
		
		 // Runs on every resume because the 15-day window is measured against the current clock,
		 // so the result can change while the fragment is paused.
		 applyRateLimitState();
		 
	}

	/**
	 * Dodaje stavku s naslovom i vrijednošću
	 */
	private void addDetailItem(LayoutInflater layoutInflater, String itemType, String itemData) {

		//inflate content layout
		View contentLayout = layoutInflater.inflate(R.layout.item_account_details, null);

		// komponente
		TextView textViewItemTitle = contentLayout.findViewById(R.id.textViewItemTitle);
		TextView textViewItemValue = contentLayout.findViewById(R.id.textViewItemValue);

		// postavi tekst
		textViewItemTitle.setText(itemType);
		textViewItemValue.setText(itemData);

		// Rows are appended in call order, so the order of the addDetailItem calls is the
		// on-screen order.
		mLinearLayoutContent.addView(contentLayout);
	}

	/**
	 * Dodaje stavku iznosa, obojanu ovisno o smjeru transakcije
	 */
	private void addAmountItem(LayoutInflater layoutInflater, String itemType, String itemData, boolean colorAfter, boolean isInflow) {

		//inflate content layout
		View contentLayout = layoutInflater.inflate(R.layout.item_account_details, null);

		// komponente
		TextView textViewItemTitle = contentLayout.findViewById(R.id.textViewItemTitle);
		TextView textViewItemValue = contentLayout.findViewById(R.id.textViewItemValue);

		// postavi tekst
		textViewItemTitle.setText(itemType);

		//Boja teksta ovisno o tome da li se radi o priljevu ili odljevu
		if(!isInflow) {
			textViewItemValue.setTextColor(ContextCompat.getColor(context, R.color.colorInflow));
		}
		else {
			textViewItemValue.setTextColor(ContextCompat.getColor(context, R.color.colorOutFlow));
		}


		textViewItemValue.setText(itemData);

		mLinearLayoutContent.addView(contentLayout);

	}

	/**
	 * Postavlja sve detalje transakcije
	 */
	private void bindTransactionDetails () {


			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


			// Stays empty when there is no transaction, and the action-bar title is then blank.
			String pageTitle = "";
			if(getArguments() != null && getArguments().containsKey("com.gauss.kentbank.models.TransactionModel.bundle_data")) {

			//uzmi transakciju odabranu u sklopu prethodnog fragmenta
			transaction = getArguments().getParcelable("com.gauss.kentbank.models.TransactionModel.bundle_data");

			if (transaction != null) {


				pageTitle = transaction.getSvrha_doznake();

				//odredi da li je za transakciju moguće plaćanje na rate
				applyRateLimitState();

				// svrha zahtjeva
				if (transaction.getVrstaknj() == 7) { // za vrstu knjiženja 7 prikaži naknadu za nalog
					String purposeNotFound = getResources().getString(R.string.payment_order_fee);
					addDetailItem(layoutInflater, getString(R.string.description), purposeNotFound);
				} else {
					addDetailItem(layoutInflater, getString(R.string.description), transaction.getSvrha_doznake());
				}

				// iznos
				double amount = transaction.getIsplata() > 0.0 ?
						transaction.getIsplata() :
						transaction.getUplata();


				// The last argument is true only when there is no deposit and the payout is not
				// negative. Isplata 120 with uplata 0 gives true, isplata 0 with uplata 0 also
				// gives true, and any non-zero uplata gives false.
				addAmountItem(
						layoutInflater,
						getString(R.string.amount),
						DateStringUtils.formatAmount(amount) + " " + AccountStore.getInstance().getDefaultState().getValuta(),
						true,
						transaction.getIsplata() >= 0.0 &&
								transaction.getUplata() == 0.0);

				//datum knjizenja
				addDetailItem(layoutInflater, getString(R.string.booking_date), DateStringUtils.toCroatianDate(transaction.getDat_knj()));

				//valutni datum
				addDetailItem(layoutInflater, getString(R.string.currency_date), DateStringUtils.toCroatianDate(transaction.getDat_val()));


				//ovo prikazuj samo za transakcije a ne za kartice
				if (AccountStore.getInstance().getSortOrder() != AppConstants.AccountSubType.cards.getValue()) {

					// modelni broj primatelja
					if (transaction.getUplata() != 0.0) {
						addDetailItem(layoutInflater, getString(R.string.model_number_receiver), transaction.getPnbo());
					}
					//modelni broj posiljatelja
					if (transaction.getIsplata() != 0.0) {
						addDetailItem(layoutInflater, getString(R.string.model_number_sender), transaction.getPnbz() + "");
					}

					// ako nema ni uplate ni isplate postavi modelni broj posiljatelja
					if (transaction.getIsplata() == 0.0 && transaction.getUplata() == 0.0) {
						addDetailItem(layoutInflater, getString(R.string.model_number_sender), transaction.getPnbz() + "");
					}


					// uplatioce i podigače je potrebno grupirati

					//inflate group layout (isti layout kao za stavke)
					View groupLayout = layoutInflater.inflate(R.layout.item_account_details, null);

					// naslov grupe
					TextView textViewItemCustom = groupLayout.findViewById(R.id.textViewItemCustom);
					// gasim staru naslovnu
					TextView textViewItemTitle = groupLayout.findViewById(R.id.textViewItemTitle);
					// iznos nije potreban
					TextView textViewItemValue = groupLayout.findViewById(R.id.textViewItemValue);
					//all caps
					textViewItemCustom.setAllCaps(true);


					// transakcija koja je uplata na racun
					if (transaction.getUplata() != 0.0) {


						addDetailItem(layoutInflater, getString(R.string.end_receiver), transaction.getKrajnji());
						addDetailItem(layoutInflater, getString(R.string.confirmation_number), transaction.getPnbo());
						addDetailItem(layoutInflater, getString(R.string.transaction_type), transaction.getOpis_knj());
						addDetailItem(layoutInflater, getString(R.string.unique_transaction_number), transaction.getBr() + "");

						// Deposits get a SENDER section, while payouts and zero-amount entries get
						// a RECEIVER section.
						textViewItemCustom.setText(getString(R.string.sender).toUpperCase());
						textViewItemCustom.setVisibility(TextView.VISIBLE);
						textViewItemCustom.setFocusable(false);

						textViewItemTitle.setVisibility(TextView.GONE);
						textViewItemValue.setVisibility(TextView.GONE);


						// The header goes in after the transaction fields and before the
						// counterparty fields, so these calls must stay in this order.
						mLinearLayoutContent.addView(groupLayout);

						//uplatilac
						addDetailItem(layoutInflater, getString(R.string.name), transaction.getPlatitelj1());
						addDetailItem(layoutInflater, getString(R.string.account_number), transaction.getIbanPl());
						addDetailItem(layoutInflater, getString(R.string.model_number_sender), transaction.getPnbz() + "");
						addDetailItem(layoutInflater, getString(R.string.real_owner), transaction.getStvarni());

					}

					// trasnakcija koja je isplata sa racuna
					if (transaction.getIsplata() != 0.0) {

						//stvarni vlasnik
						addDetailItem(layoutInflater, getString(R.string.real_owner), transaction.getStvarni());

						textViewItemCustom.setText(getString(R.string.receiver).toUpperCase());
						textViewItemCustom.setVisibility(TextView.VISIBLE);
						textViewItemCustom.setFocusable(false);

						textViewItemTitle.setVisibility(TextView.GONE);
						textViewItemValue.setVisibility(TextView.GONE);


						mLinearLayoutContent.addView(groupLayout);

						//primatelj
						addDetailItem(layoutInflater, getString(R.string.name), transaction.getDuznik_primatelj());
						addDetailItem(layoutInflater, getString(R.string.account_number), transaction.getIBAN());
						addDetailItem(layoutInflater, getString(R.string.model_number_receiver), transaction.getPnbo() + "");
						addDetailItem(layoutInflater, getString(R.string.end_receiver), transaction.getKrajnji());
						addDetailItem(layoutInflater, getString(R.string.confirmation_number), transaction.getPnbo());
						addDetailItem(layoutInflater, getString(R.string.transaction_type), transaction.getOpis_knj());
						addDetailItem(layoutInflater, getString(R.string.unique_transaction_number), transaction.getBr() + "");
						addDetailItem(layoutInflater, getString(R.string.reference_number), transaction.getVeznibr() + "");

					}

					// ako nije postavljena ni uplata ni isplata
					if (transaction.getIsplata() == 0.0 && transaction.getUplata() == 0.0) {

						//stvarni vlasnik
						addDetailItem(layoutInflater, getString(R.string.real_owner), transaction.getStvarni());

						//primatelj
						textViewItemCustom.setText(getString(R.string.receiver).toUpperCase());
						textViewItemCustom.setVisibility(TextView.VISIBLE);
						textViewItemCustom.setFocusable(false);

						textViewItemTitle.setVisibility(TextView.GONE);
						textViewItemValue.setVisibility(TextView.GONE);


						mLinearLayoutContent.addView(groupLayout);

						//primatelj
						addDetailItem(layoutInflater, getString(R.string.name), transaction.getDuznik_primatelj());
						addDetailItem(layoutInflater, getString(R.string.account_number), transaction.getIBAN());
						addDetailItem(layoutInflater, getString(R.string.model_number_receiver), transaction.getPnbo() + "");
						addDetailItem(layoutInflater, getString(R.string.end_receiver), transaction.getKrajnji());
						addDetailItem(layoutInflater, getString(R.string.confirmation_number), transaction.getPnbo());
						addDetailItem(layoutInflater, getString(R.string.transaction_type), transaction.getOpis_knj());
						addDetailItem(layoutInflater, getString(R.string.unique_transaction_number), transaction.getBr() + "");
						addDetailItem(layoutInflater, getString(R.string.reference_number), transaction.getVeznibr() + "");


					}

				}

			}
		}



			// naslov je prazan string ako nema transakcije
			// proslijedi informacije u activity
			if (navigationListener != null) {
				// Each path segment names an action-bar change and each query parameter carries a
				// value for it. This is sent even when no transaction was loaded.
				navigationListener.onFragmentInteraction(
						new Uri.Builder()
								.appendPath("com.gauss.kentbank.utils/action_bar_title_custom")
								.appendPath("com.gauss.kentbank.utils/action_bar_filters_hide")
								.appendPath("com.gauss.kentbank.utils/action_bar_cancel_hide")
								.appendPath("com.gauss.kentbank.utils/action_bar_filter_date_only_false")
								.appendQueryParameter("action_bar_title_custom_title", pageTitle.trim())
								.appendQueryParameter("action_bar_title_custom_user", AccountStore.getInstance().getSelectedAccount().getVlasnik())
								.appendQueryParameter("action_bar_title_custom_iban", AccountStore.getInstance().getSelectedAccount().getIban())
								.build());
			}

	}

	/**
	 * Određuje da li je za transakciju moguće plaćanje na rate (datum, vrsta knjiženja, valuta) i obavještava activity
	 *
	 */
	private void applyRateLimitState() {

			//tekuća transakcija
			applyCurrentTransaction();

			if (transaction != null) {

				//datum transakcije
				long dateKnjizenja = DateStringUtils.parseIsoDate(transaction.getDat_knj());

				// A zero result is treated as an unparseable booking date. The method then returns
				// without calling setRatesVisible, so the activity keeps its previous state.
				if (dateKnjizenja == 0)
					return;

				//danasnji datum milisekunde
				long today = Calendar.getInstance().getTime().getTime();

				//prije 15 dana u milisekundama
				long minus15Days = today - 15L * 24 * 60 * 60 * 1000;
				boolean inLimits = false;


				// uzmi spremljene parametre knjiženja
				String params = PrefsUtils.getPreference(context, "com.gauss.kentbank.shared_preferences_params_knizenja");
				// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
				// ParamKnizenjeModel objects rather than maps.
				Type type = new TypeToken<ArrayList<ParamKnizenjeModel>>() {
				}.getType();
				ArrayList<ParamKnizenjeModel> rates = new ArrayList<>();
				// A missing or empty preference leaves the list empty, which reports rates as
				// unavailable for in-window transactions.
				if (!TextUtils.isEmpty(params)) {
					rates = new Gson().fromJson(params, type);
				}

				// ako je datum unutar 15 dana
				if (dateKnjizenja > minus15Days && dateKnjizenja < today) {

					//provjeri da li postoji parametar za vrstu knjiženja transakcije
					if (rates.size() > 0) {

						for (ParamKnizenjeModel paramKnizenjeModel : rates) {

							//vrsta transakcije zapisa
							if (transaction.getVrstaknj() == Integer.parseInt(paramKnizenjeModel.getVrijednost())) {
								inLimits = true;
								break;
							}

						}
						// ako je zapis pronađen obavijesti activity
						if (inLimits && navigationListener != null) {
							navigationListener.setRatesVisible(true);

							//provjera da li je knjizenje unutar roka ali je transakcija u kunama
							if ((transaction.getUplata() == 0.0) && (AccountStore.getInstance().getDefaultState().getVal() == AppConstants.Currency.hrk.getCode())) {
								if (transaction.getIsplata() != 0.0) {
									navigationListener.setRatesVisible(true);
								} else {
									navigationListener.setRatesVisible(false);
								}
							} else {
								navigationListener.setRatesVisible(false);
							}


						}
					} else {
						// nema parametara, obavijesti activity
						if (navigationListener != null) {
							navigationListener.setRatesVisible(false);
						}
					}

				}

				//za ostale transakcije samo obavijesti activity i ugasi gumb
				else {
					if (navigationListener != null) {
						navigationListener.setRatesVisible(false);
					}
				}

			}

	}

	/**
	 * Dohvaća transakciju iz argumenata fragmenta
	 *
	 */
	private void applyCurrentTransaction() {
		// Without the key, transaction keeps whatever value it already had.
		if (getArguments() != null && getArguments().containsKey("com.gauss.kentbank.models.TransactionModel.bundle_data")) {

			//uzmi transakciju odabranu u sklopu prethodnog fragmenta
			transaction = getArguments().getParcelable("com.gauss.kentbank.models.TransactionModel.bundle_data");

		}
	}

	/************************************************************************************************************************************
	 * Plaćanje na rate.
	 ************************************************************************************************************************************/

	/**
	 * Prikazuje progress dialog i šalje zahtjev za podatke o ratama za odabrani račun
	 */
	@Subscribe
	public void onSetRates(RatesEvent ratesEvent){

		if (DEBUG) Log.d(getLogTag(), "onSetRates() -> ");

		if (navigationListener != null) {
			navigationListener.onFragmentInteraction(new Uri.Builder()
					.appendPath("com.gauss.kentbank.utils/progress_dialog")
					.build());
		}

		//pošalji zahtjev
		BankApi.setRates(context, AccountStore.getInstance().getSelectedAccount().getIban());

	}

	/**
	 * Prima odgovor s podacima o ratama; ako je limit odobren i isplata nije veća od raspoloživog iznosa
	 * otvara fragment plaćanja na rate, inače prikazuje grešku
	 *
	 * @param responseGetRatesReceived Sadrzava modele.
	 */
	@Subscribe
	public void onSetRatesReceived(ResponseSetRatesModel responseGetRatesReceived) {
		if (DEBUG) Log.d(getLogTag(), "onSetRatesReceived() -> ");

		// ako nije prazna lista gledaj prvi zapis
		if (responseGetRatesReceived.getNarateinfodata().size() > 0) {


			// odobreni limit mora biti pozitivan
			if (responseGetRatesReceived.getNarateinfodata().get(0).getOdobreno() > 0) {

				// isplata mora biti manja ili jednaka raspoloživom iznosu
				if (transaction.getIsplata() <= responseGetRatesReceived.getNarateinfodata().get(0).getRaspolozivo()) {

					//otvori fragment plaćanja na rate sa svim dostupnim podacima
					if (navigationListener != null) {
						// The whole record list is passed on, not just the first entry that was
						// checked.
						navigationListener.showFragment(AccountDetailsSetRatesFragment.newInstance(
								responseGetRatesReceived.getNarateinfodata(),
								transaction.getIsplata(),
								transaction.getSvrha_doznake(),
								transaction.getBr()
						));
					}

				} else {
					showMessageDialog(getString(R.string.transaction_rates_error), "", true);
				}

			} else {
				String message = getString(R.string.txt_rates_no_limit);
				showMessageDialog(message, "", true);
			}

		}

		}
	}
