/*
 * Assigns each binding variable name a fixed int id from 0 to 9; InnerBrLookup in
 * DataBinderMapperImpl maps these same ids back to names.
 */
package tj.ura.application;

public class BR {
  public static final int _all = 0;

  public static final int adapterCart = 1;

  public static final int adapterCatalog = 2;

  public static final int adapterOrder = 3;

  public static final int cartItem = 4;

  public static final int category = 5;

  public static final int product = 6;

  public static final int property = 7;

  public static final int viewModel = 8;

  public static final int viewmodel = 9;
}
