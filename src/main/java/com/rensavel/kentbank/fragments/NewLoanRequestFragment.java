/*
 * Builds a loan request form from questions that BankApi.getCreditQuestions delivers, then sends
 * the answers with BankApi.setCredit after a PIN check. The questions arrive on the Otto bus in
 * onReceiveLoanQuestions, which adds one row per question. Questions with tip 1, 5 or 6 get a
 * picker row, and all others get a text row. The rows are kept in itemViews at the same positions
 * as their questions. A picker choice comes back through onActivityResult with the question's
 * position as the request code and is stored in selections. The confirm button opens
 * VerifyPinActivity with request code 1003, and a PIN result of OK submits the answers and leaves
 * the screen. questions and itemViews stay null until the questions have arrived.
 */
package com.rensavel.kentbank.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.activities.AlertActivity;
import com.rensavel.kentbank.activities.VerifyPinActivity;
import com.rensavel.kentbank.api.BankApi;
import com.rensavel.kentbank.fragments.dialogs.PickerDialogFragment;
import com.rensavel.kentbank.models.CreditQuestion;
import com.rensavel.kentbank.models.GeneralSelectionOptions;
import com.rensavel.kentbank.models.ResponseCreditQuestionsModel;
import com.rensavel.kentbank.models.ResponseSetCreditModel;
import com.rensavel.kentbank.utils.DateStringUtils;
import com.rensavel.kentbank.utils.OrderSession;
import com.rensavel.kentbank.utils.SessionManager;
import com.rensavel.kentbank.views.EditTextCustom;
import com.rensavel.kentbank.views.WheelItemView;
import com.google.android.material.textfield.TextInputLayout;

import hr.abba.kovanica.R;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class NewLoanRequestFragment extends BaseFragment {

    @BindView(R.id.linearLayoutContent)
    LinearLayout mLinearLayoutContent;

    @BindView(R.id.buttonConfirm)
    Button mButtonConfirmSavings;

    /**
     * One entry per picker question the user has answered, keyed by the question's position in
     * questions, not by its id. A repeat choice overwrites the existing entry, so a question never
     * has two entries.
     */
    private ArrayList<SelectedOption> selections;
    private int themeColor = SessionManager.getInstance().getPageIndex();

    /**
     * questions.get(i) and itemViews.get(i) always describe the same question, because
     * onReceiveLoanQuestions fills both lists in one loop.
     */
    private ArrayList<CreditQuestion> questions;
    private ArrayList<View> itemViews;

    /**
     * Shared by every text row, so any keystroke in any field runs updateConfirmButton, which
     * rechecks all questions.
     */
    private TextWatcher textWatcher = new TextWatcher(){

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirmButton();
        }
    };

    /**
     * Inflates one text row, sets its hint, length limit and keyboard from the question, and
     * appends it to mLinearLayoutContent. The caller stores the returned row in itemViews.
     */
    private View addTextItem(LayoutInflater inflater, CreditQuestion question, int index) {

        View mContent = inflater.inflate(R.layout.item_edit, null);
        mContent.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhiteBackgroundSecondary));

        EditTextCustom editTextItemValue = mContent.findViewById(R.id.editTextItemValue);
        editTextItemValue.enableSlashFilter();
        editTextItemValue.addTextChangedListener(textWatcher);

        // The typeface is loaded from assets again for each text row.
        Typeface typefaceRegular = Typeface.createFromAsset(getActivity().getAssets(), getActivity().getString(R.string.fontRegularResource));

        TextInputLayout textInputLayout = mContent.findViewById(R.id.textInputLayout);
        textInputLayout.setHint(question.getTekst());
        textInputLayout.setHintAnimationEnabled(true);
        textInputLayout.setHintEnabled(true);
        textInputLayout.setTypeface(typefaceRegular);
        textInputLayout.setHintTextAppearance(themeColor == ContextCompat.getColor(context, R.color.colorRedPrimary) ? R.style.hintTextAppearanceRed : R.style.hintTextAppearanceBlue);
        textInputLayout.setCounterEnabled(false);

        // apply amount mask
        if(question.getTip() == 4){
            editTextItemValue.setHideZero(true);
            editTextItemValue.enableAmountInput();
        }

        // A getMaxlen() of 0 or less adds no length filter; for example, a getMaxlen() of 10 caps
        // the field at 10 characters.
        if(question.getMaxlen() > 0){
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(question.getMaxlen());
            editTextItemValue.setFilters(filterArray);
        }

        // Tip 2 gets a signed whole-number keyboard, and tip 4 a decimal keyboard, matching the
        // amount mask set above.
        if(question.getTip() == 2){
            editTextItemValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }

        if(question.getTip() == 4){
            editTextItemValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        mLinearLayoutContent.addView(mContent);
        return mContent;
    }

    /**
     * Adds a picker row whose title is the question text. code is only written to the debug log;
     * the picker is keyed by index, the question's position.
     */
    private WheelItemView addWheelItem(LayoutInflater inflater, CreditQuestion question, int index, final int code) {

        WheelItemView wheelItemView = new WheelItemView(context, R.id.wheelViewLayout);
        wheelItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(DEBUG){
                    Log.d(getLogTag(), "onItemClick() -> " + index + " code: " + code);
                }

                // The labels are built on each click in getIzbor() order, so the index the picker
                // returns points straight back into getIzbor() in onActivityResult.
                int optionCount = question.getIzbor().size();

                String[] options = new String[optionCount];

                for (int i = 0; i < optionCount; i++) {
                    options[i] = question.getIzbor().get(i).getOpis();
                }

                showPicker(options, index);
            }
        });
        wheelItemView.setmWheelTextTitle(question.getTekst());

        mLinearLayoutContent.addView(wheelItemView);
        return wheelItemView;
    }

    /**
     * Here code is matched against the question id, not against the position in itemViews. Returns 0
     * when no question with that id has an edit field, or its question is not tip 4.
     */
    private double getAmountValue(int code) {

        for(int i=0; i < itemViews.size(); i++){

            // Picker rows have no editTextItemValue, so this check skips them before their
            // question is compared.
            if(itemViews.get(i).findViewById(R.id.editTextItemValue) != null){

                if(questions.get(i).getId() == code){
                    EditTextCustom editTextItemValue = itemViews.get(i).findViewById(R.id.editTextItemValue);
                    CreditQuestion mFoundPitanje = questions.get(i);
                    if(mFoundPitanje.getTip() == 4) {
                        return editTextItemValue.getAmountAsDouble();
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View mContent = inflater.inflate(R.layout.fragment_new_loan_request, container, false);
        // The binding must happen before setupScreen and before any row is added, because both use
        // mLinearLayoutContent and mButtonConfirmSavings.
        ButterKnife.bind(this, mContent);

        setupScreen();
        return mContent;
    }

    /**
     * Shows the progress dialog and the screen title through navigationListener, then requests the
     * questions. The response is handled asynchronously in onReceiveLoanQuestions.
     */
    private void setupScreen() {

        if (navigationListener != null) {
            navigationListener.onFragmentInteraction(new Uri.Builder()
                    .appendPath("com.gauss.kentbank.utils/progress_dialog")
                    .build());

            navigationListener.onFragmentInteraction(new Uri.Builder()
                    .appendPath("com.gauss.kentbank.utils/action_bar_title_custom")
                    .appendQueryParameter("action_bar_title_custom_title", DateStringUtils.capitalize(getString(R.string.loan_request)))
                    .build());
        }

        // selections is created here so that picker results and answer lookups never meet a null
        // list.
        selections = new ArrayList<>();

        BankApi.getCreditQuestions(context);
    }

    /**
     * Looks up a question by id and returns its answer as text. For a picker question it returns
     * the chosen option's getVrijednost(), and for a text question the raw field text, which may
     * be empty. Example: id 10 sits at position 3 with tip 1, and selections holds (3, 2), so the
     * result is getIzbor().get(2).getVrijednost() as a string.
     */
    public String getAnswerValue(int code) {

        // first find question based on code
        CreditQuestion question = null;
        // selectedIndex is the question's position, which indexes both selections and itemViews.
        int selectedIndex = 0;

        for (int i=0; i < questions.size(); i++ ) {
            CreditQuestion pitanje = questions.get(i);

            if (pitanje.getId() == code) {
                question = pitanje;
                selectedIndex = i;
                break;
            }
        }

        // "-1" marks an unknown id or an unanswered picker; updateConfirmButton and onClickConfirm
        // both test for it.
        String id = "-1";
        if (question == null) {
            return id;
        }

        if(question.getTip() == 1 || question.getTip() == 5 || question.getTip() == 6){

            for(int j = 0; j < selections.size(); j++){
                if(selections.get(j).getQuestionIndex() == selectedIndex){
                    int selection = selections.get(j).getOptionIndex();
                    return String.valueOf(question.getIzbor().get(selection).getVrijednost());
                }
            }
        } else {

            // A question of any tip other than 1, 5 or 6 was given a text row, so this row has
            // editTextItemValue.
            EditText editTextItemValue = itemViews.get(selectedIndex).findViewById(R.id.editTextItemValue);
            if (editTextItemValue.getText() != null) {

                return editTextItemValue.getText().toString();
            }
        }
        return id;
    }

    /**
     * The question position is passed as the target request code, so the picker's result reaches
     * onActivityResult with that position as requestCode.
     */
    private void showPicker(String[] options, int index){
        PickerDialogFragment pickerDialogFragment = PickerDialogFragment.newInstance(options);
        pickerDialogFragment.setTargetFragment(this, index);

        try {
            pickerDialogFragment.show(getFragmentManager(), getLogTag());
        } catch (Exception e) {
            // If showing through getFragmentManager() throws, the dialog is shown through the
            // child fragment manager instead.
            pickerDialogFragment.show(getChildFragmentManager(), getLogTag());
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The verified flag is cleared before it acts, so returning to this screen triggers the
        // back press only once.
        if (OrderSession.getInstance().isVerified()) {
            OrderSession.getInstance().setVerified(false);

            if (navigationListener != null) {
                navigationListener.onFragmentInteraction(new Uri.Builder()
                        .appendPath("com.gauss.kentbank.utils/action_back_press")
                        .build());

                getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
            }
        }
    }

    /**
     * Marks each text row whose text is empty with the mandatory-field error. Picker rows are not
     * marked, and errors set here are not cleared here.
     */
    private void showMandatoryErrors(){

        for(int i=0; i < itemViews.size(); i++){

            if(itemViews.get(i).findViewById(R.id.editTextItemValue) != null){
                EditTextCustom editTextItemValue = itemViews.get(i).findViewById(R.id.editTextItemValue);
                String value = editTextItemValue.getText().toString();

                if(value.isEmpty()){
                    if(itemViews.get(i).findViewById(R.id.textInputLayout) != null){
                        TextInputLayout textInputLayout = itemViews.get(i).findViewById(R.id.textInputLayout);
                        textInputLayout.setError(getResources().getString(R.string.this_field_is_mandatory));
                    }
                }
            }
        }
    }

    /**
     * The button is disabled first and enabled again only when no question yields "-1". An empty
     * text field yields "" rather than "-1", so only onClickConfirm rejects it.
     */
    private void updateConfirmButton(){
        mButtonConfirmSavings.setEnabled(false);

        for(int i=0; i < questions.size(); i++){
            if(getAnswerValue(questions.get(i).getId()).equals("-1")){
                return;
            }
        }
        mButtonConfirmSavings.setEnabled(true);
    }

    @OnClick(R.id.buttonConfirm)
    public void onClickConfirm() {

        if(DEBUG){
            Log.d(getLogTag(), "onClickConfirm() -> ");
        }

        // Marks empty text fields. The PIN step below starts only when every question is answered.
        showMandatoryErrors();
        for(int i=0; i < questions.size(); i++){
            String answer = getAnswerValue(questions.get(i).getId());
            if(answer.isEmpty() || answer.equals("-1")){
                return;
            }
        }
        // Request code 1003 is the branch in onActivityResult that submits the loan.
        startActivityForResult(VerifyPinActivity.createLoansIntent(getActivity(),
                getString(R.string.loans_pin_verification),
                true),
                1003);
        getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
    }

    /**
     * Handles two kinds of result: the PIN check with code 1003, and picker choices whose request
     * code is a question position. Any result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(DEBUG){
            Log.d(getLogTag(), "onActivityResult() -> " + requestCode + " resultCode: " + resultCode);
        }

        if (resultCode == Activity.RESULT_OK) {

            // PIN verification for the loan request
            if(requestCode == 1003){

                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder()
                            .appendPath("com.gauss.kentbank.utils/progress_dialog")
                            .build());
                }

                // The arguments must follow setCredit's parameter order. getAnswerValue and
                // getAmountValue both take question ids. parseInt throws on an empty
                // or non-numeric answer, and an unanswered lookup gives -1.
                BankApi.setCredit(
                        context,
                        Integer.parseInt(getAnswerValue(10)),
                        getAmountValue(6),
                        getAnswerValue(4),
                        getAmountValue(13),
                        getAmountValue(11),
                        Integer.parseInt(getAnswerValue(3)),
                        getAnswerValue(16),
                        getAmountValue(5),
                        Integer.parseInt(getAnswerValue(17)),
                        Integer.parseInt(getAnswerValue(2)),
                        Integer.parseInt(getAnswerValue(14)),
                        getAmountValue(9),
                        getAmountValue(8),
                        Integer.parseInt(getAnswerValue(15)),
                        Integer.parseInt(getAnswerValue(7)),
                        Integer.parseInt(getAnswerValue(1)));

                // The screen is left right after setCredit is called; the success alert comes
                // later from onReceiveSetCred.
                if (navigationListener != null) {
                    navigationListener.onFragmentInteraction(new Uri.Builder()
                            .appendPath("com.gauss.kentbank.utils/action_back_press")
                            .build());

                    getActivity().overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
                }
                // Returning here keeps the PIN result from being read as a picker result for
                // position 1003.
                return;
            }

            if(DEBUG){
                Log.d(getLogTag(), "onActivityResult() -> index: " + data.getIntExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index", 0));
            }

            // requestCode is the question position that showPicker set, and it indexes itemViews
            // and questions alike.
            WheelItemView wheelItemView = itemViews.get(requestCode).findViewById(R.id.wheelViewLayout);

            // The picker's chosen index, defaulting to 0 when the extra is missing.
            int selectedOption = data.getIntExtra("com.gauss.kentbank.fragments.dialogs.PickerDialogFragment.selected_data_index", 0);
            boolean alreadyExists = false;

            // Overwrites an earlier choice for the same question instead of adding a second entry.
            for(int i = 0; i < this.selections.size(); i++){
                if(this.selections.get(i).getQuestionIndex() == requestCode){
                    alreadyExists = true;
                    this.selections.get(i).setOptionIndex(selectedOption);
                    break;
                }
            }

            if(!alreadyExists){
                this.selections.add(new SelectedOption(requestCode, selectedOption));
            }

            // The chosen option's getOpis() becomes the row's displayed value.
            GeneralSelectionOptions izbor = questions.get(requestCode).getIzbor().get(selectedOption);
            wheelItemView.setmWheelTextValue(izbor.getOpis());

            // A new choice can complete the last unanswered picker, so the button state is
            // rechecked.
            updateConfirmButton();

        }
    }

    /**
     * Pairs a question position in questions with an option index in that question's getIzbor().
     */
    private class SelectedOption {

        private int questionIndex;
        private int optionIndex;

        SelectedOption(int questionIndex, int optionIndex){
            this.questionIndex = questionIndex;
            this.optionIndex = optionIndex;
        }

        int getQuestionIndex() {
            return questionIndex;
        }

        int getOptionIndex() {
            return optionIndex;
        }

        void setOptionIndex(int index) {
            optionIndex = index;
        }
    }

    @Subscribe
    public void onReceiveLoanQuestions(final ResponseCreditQuestionsModel responseCreditQuestionsModel) {

        if(DEBUG){
            Log.d(getLogTag(), "onReceiveLoanQuestions() -> ");
        }

        // The questions list is taken as delivered, and its order sets the order of the rows.
        questions = responseCreditQuestionsModel.getPitanje();

        itemViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        for(int i = 0; i < questions.size(); i++){
            CreditQuestion question = questions.get(i);

            // The same tip set that getAnswerValue treats as a picker, so the two methods agree on
            // which rows are pickers.
            if(question.getTip() == 1 || question.getTip() == 5 || question.getTip() == 6){
                View view = addWheelItem(inflater, question, i, question.getId());
                itemViews.add(view);
            }else {
                View view = addTextItem(inflater, question, i);
                itemViews.add(view);
            }
        }
    }

    @Subscribe
    public void onReceiveSetCred(final ResponseSetCreditModel responseSetCreditModel) {

        startActivity(AlertActivity.createMessageIntent(context,
                "com.gauss.kentbank.activities.AlertActivity.action_message",
                getString(R.string.success_loan_request)));
    }
}
