package com.zy.wallpaper;

/** The module's data-binding mapper: like the archiver module, it has no data-bound layouts here. */
public class DataBinderMapperImpl extends com.zy.app.archiver.DataBinderMapperImpl {
}
