package com.telbevik.keycustomer;

import androidx.fragment.app.DialogFragment;

/**
 * Declares no members, so all behaviour comes from DialogFragment.
 */
public class SimpleDialogFragment extends DialogFragment {
}
