package com.tencent.gaya.framework;

/**
 * A registration of component implementations (see BaseCompRefer).
 */
public interface ComponentRefer {
}
