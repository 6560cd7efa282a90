package com.ixdelin.efcltd2.Networks.Model;

/**
 * One row of training_service_category.php; the app reads none of its keys, so no field is declared.
 */
public class TrainingServiceNewsListModel {
}
