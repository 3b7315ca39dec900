/*
 * Stand-in for PageResult of the maker's commons library, which no registry serves: only the
 * members this program calls.
 */
package com.talromex.experiment.commons.rest;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import lombok.Data;

/**
 * One page of records with the page's current number, size and the total row count.
 */
@Data
public class PageResult<T> {
    private long current;
    private long size;
    private long total;
    private List<T> records;

    public PageResult(IPage<?> page, List<T> records) {
        this.current = page.getCurrent();
        this.size = page.getSize();
        this.total = page.getTotal();
        this.records = records;
    }
}
