package com.ixdelin.efcltd2.Networks.Model;

/**
 * One row of training_service_category.php; no member is read by the existing code.
 */
public class TrainingServiceNewsListModel {
}
