/*
 * Holds two overall totals, consumptionTotal and mileageTotal, next to a list of per-dateTime
 * entries of consumption and mileage. The totals and the entries are set independently, and
 * nothing here sums or compares them. For example, entries of 2.5 and 3.5 leave consumptionTotal
 * at whatever was set, not 6.0.
 */
package com.raldato.motorcade.net;

import java.io.Serializable;
import java.util.List;

public class StatisticalReport implements Serializable{
    private double consumptionTotal;
    private double mileageTotal;
    private List<ListBean> list;

    public double getConsumptionTotal() {
        return consumptionTotal;
    }

    public List<ListBean> getList() {
        return list;
    }

    public double getMileageTotal() {
        return mileageTotal;
    }

    public void setConsumptionTotal(double consumptionTotal) {
        this.consumptionTotal = consumptionTotal;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMileageTotal(double mileageTotal) {
        this.mileageTotal = mileageTotal;
    }


    /**
     * ListBean is a non-static inner class, so it must be created through an outer instance, as
     * report.new ListBean(). Java serialization of an entry also writes its enclosing
     * StatisticalReport.
     */
    public class ListBean implements Serializable {
        private double consumption;
        private String dateTime;
        private double mileage;

        public double getConsumption() {
            return consumption;
        }

        public String getDateTime() {
            return dateTime;
        }

        public double getMileage() {
            return mileage;
        }

        public void setConsumption(double consumption) {
            this.consumption = consumption;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setMileage(double mileage) {
            this.mileage = mileage;
        }
    }
}
