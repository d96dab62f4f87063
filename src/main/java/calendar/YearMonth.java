/*
 * Serializable holder of a year and a month as plain ints.
 */
package calendar;

import java.io.Serializable;

public final class YearMonth implements Serializable
{
  public int year, month;
}
