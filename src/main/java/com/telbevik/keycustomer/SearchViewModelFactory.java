/*
 * Supplies SearchViewModel instances to ViewModelProviders through one shared factory object;
 * reuse of a model within a scope comes from the provider, since create builds a new one on every
 * call.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Process-wide factory that can build only SearchViewModel.
 */
public class SearchViewModelFactory implements ViewModelProvider.Factory {
    public static SearchViewModelFactory instance;

    public static SearchViewModelFactory getInstance() {
        if (instance == null) {
            synchronized (SearchViewModelFactory.class) {
                if (instance == null) {
                    instance = new SearchViewModelFactory();
                }
            }
        }
        return instance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> aClass) {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel.class yields a
        // SearchViewModel; any other class fails with IllegalArgumentException.
        if (aClass.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel();
        }
        throw new IllegalArgumentException("SearchViewModelFactory cannot build " + aClass.getName());
    }
}
