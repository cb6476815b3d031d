package kr.or.elravia;

/**
 * Ids of the Data Binding variables.
 */
public class BR {
  /**
   * Value 0 stands for a change to every property; the field-change handler below checks for it.
   */
  public static final int _all = 0;

  public static final int viewData = 1;

  public static final int viewModel = 2;
}
