/*
 * Replacement for rxlifecycle2's RxFragment (the served 2.x extends the old support-library fragment):
 * the same base class on AndroidX. The project calls none of its lifecycle binding members.
 */
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

public abstract class RxFragment extends Fragment {
}
