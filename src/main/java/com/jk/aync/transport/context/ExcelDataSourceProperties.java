/*
 * Binds connection settings under the excel.datasource prefix, with Lombok generating the
 * accessors Spring uses to set each field.
 */
package com.jk.aync.transport.context;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * @description 数据源配置属性
 */
@Data
@ConfigurationProperties(prefix = "excel.datasource")
public class ExcelDataSourceProperties {

    private String url;
    private String username;
    private String password;
    private String driverClassName;
}
