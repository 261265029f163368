/*
 * Returns a fixed-size empty list of DatabaseBase, since asList receives no elements.
 */
package com.oblatra.kuber.generated;

import java.util.Arrays;
import java.util.List;

import database.DatabaseBase;

public class BasePackageList {
  public List<DatabaseBase> getPackageList() {
    return Arrays.<DatabaseBase>asList(
    );
  }
}
