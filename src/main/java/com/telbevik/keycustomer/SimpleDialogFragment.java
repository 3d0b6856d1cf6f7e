package com.telbevik.keycustomer;

/**
 * Declares no members, so all behaviour comes from DialogFragmentBase.
 */
public class SimpleDialogFragment extends DialogFragmentBase {
}
