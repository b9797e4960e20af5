package be.galtavia.mediaz.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * Watches the search field and asks the model for autocomplete suggestions on each change. Only the
 * latest request is kept, in mDisposable, so an older answer never replaces a newer one.
 */
public class SearchPresenter implements SearchMVP.Presenter {
    private Disposable        mDisposable;
    private SearchMVP.View    mView;
    private SearchMVP.Model   mModel;
    private EditText          mSearchField;

    public SearchPresenter(SearchMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(SearchMVP.View view) {
        mView = view;
    }

    @Override
    public void registerSearchField(EditText searchField) {
        // Called on every resume: the watcher is moved to the given field, never added twice.
        if (mSearchField != null) {
            mSearchField.removeTextChangedListener(mTextWatcher);
        }
        mSearchField = searchField;
        mSearchField.addTextChangedListener(mTextWatcher);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            loadAutocompleteResults(s.toString().trim());
        }
    };

    private void loadAutocompleteResults(String text) {
        cancelRequest();
        if (text.isEmpty()) {
            // An empty field shows no suggestions.
            if (mView != null) {
                mView.displayResults(Collections.<String>emptyList());
            }
            return;
        }
        mDisposable = mModel.getAutocompleteResults(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> results) {
                        if (mView != null) {
                            mView.displayResults(results != null ? results : Collections.<String>emptyList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The suggestions shown stay as they were.
                    }

                    @Override
                    public void onComplete() {
                        // nothing
                    }
                });
    }

    private void cancelRequest() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void dispose() {
        // Called on stop: the pending request is dropped and the field is no longer watched until
        // registerSearchField is called again on resume.
        cancelRequest();
        if (mSearchField != null) {
            mSearchField.removeTextChangedListener(mTextWatcher);
            mSearchField = null;
        }
    }
}
