/*
 * Declares one hook that fills a ListBottomSheetDialogFragment's injected fields on request.
 */
package com.norrino.consumer.common.listbottomsheet;

public interface ListBottomSheetDialogFragment_GeneratedInjector {
  void injectListBottomSheetDialogFragment(ListBottomSheetDialogFragment listBottomSheetDialogFragment);
}
