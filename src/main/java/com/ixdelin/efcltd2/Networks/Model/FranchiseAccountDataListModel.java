package com.ixdelin.efcltd2.Networks.Model;

/**
 * One franchise account row, as OnFranchiseAccountView receives it.
 */
public class FranchiseAccountDataListModel {
}
