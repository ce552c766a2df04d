/*
 * Holds three int resource id constants on an abstract class.
 */
package resourceids;

/**
 * Resource ids.
 */
public abstract class ResourceIds {


  public static final int firstResId = 2130968619;
  public static final int secondResId = 2130968827;
  public static final int thirdResId = 2130968947;

}
