/*
 * Declares the method through which an EditEmailFragment instance receives its injected fields.
 */
package ru.renremex.gorodpay.features.profile.presentation.email;

public interface EditEmailFragment_GeneratedInjector {
  void injectEditEmailFragment(EditEmailFragment editEmailFragment);
}
