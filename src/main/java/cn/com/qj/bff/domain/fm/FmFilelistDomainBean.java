/*
 * Declares no fields of its own, so an instance carries only what BaseDomain defines.
 */
package cn.com.qj.bff.domain.fm;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

/**
 * 文件列表
 */
public class FmFilelistDomainBean extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;
}
