package com.ixdelin.efcltd2.Networks.Model;

/**
 * One franchise account row; only named by the orphan OnFranchiseAccountView.
 */
public class FranchiseAccountDataListModel {
}
