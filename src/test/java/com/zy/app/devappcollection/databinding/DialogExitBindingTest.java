package com.zy.app.devappcollection.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource pipeline: a first-commit binding inflates its layout from res/ and finds its views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogExitBindingTest {

    @Test
    public void inflatesExitDialogLayout() {
        DialogExitBinding binding = DialogExitBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertNotNull(binding.adContainer);
        assertSame(binding.getRoot(), binding.adContainer.getParent());
        assertNotSame(binding.ok, binding.cancel);
    }
}
