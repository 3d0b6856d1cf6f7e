/*
 * Lazily created shared ViewModel factory that builds CompanySearchViewModel instances around the
 * SearchStoreRepository obtained for the MainApp instance.
 */
package com.telbevik.keycustomer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class SearchStoreViewModelFactory implements ViewModelProvider.Factory {
    public static SearchStoreViewModelFactory instance;

    /**
     * Double-checked: the outer test skips locking once the instance exists, and the inner one
     * stops two threads that both saw null from creating two instances.
     */
    public static SearchStoreViewModelFactory getInstance() {
        if (instance == null) {
            synchronized (SearchStoreViewModelFactory.class) {
                if (instance == null) {
                    instance = new SearchStoreViewModelFactory();
                }
            }
        }
        return instance;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> aClass) {
        MainApp app = MainApp.getInstance();

        // Passes when aClass is CompanySearchViewModel or one of its supertypes; any other
        // requested class gets null.
        if (aClass.isAssignableFrom(CompanySearchViewModel.class)) {
            Logger.log("StoreSearchActivity", "SearchStoreViewModelFactory create");
            SearchStoreRepository repository = SearchStoreRepository.getInstance(app);
            return (T) new CompanySearchViewModel(repository);
        } else {
            return null;
        }
    }
}
