/*
 * Builds a Hikari connection pool from the bound ExcelDataSourceProperties and a MyBatis-Plus
 * SqlSessionFactory on top of it, serving the mappers scanned in the mapper package. The session
 * factory finds the pool by the bean name excelDataSource, so any replacement pool must keep that
 * name.
 */
package com.jk.aync.transport.context;

import com.baomidou.mybatisplus.extension.spring.MybatisSqlSessionFactoryBean;
import com.zaxxer.hikari.HikariDataSource;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @description 数据源配置
 */
@Configuration
@AutoConfigureBefore(DataSourceAutoConfiguration.class)
@MapperScan("com.jk.aync.transport.context.mapper")
@EnableConfigurationProperties(ExcelDataSourceProperties.class)
public class ExcelDataSourceConfig {

    @Autowired
    private ApplicationContext applicationContext;
    @Autowired
    private ExcelDataSourceProperties excelDataSourceProperties;



    /**
     * Skipped when another bean named excelDataSource already exists, in which case
     * sqlSessionFactory uses that bean instead.
     */
    @Bean
    @ConditionalOnMissingBean(name = "excelDataSource")
    public HikariDataSource excelDataSource() {
        HikariDataSource dataSource = new HikariDataSource();
        // Only URL, credentials and driver are set; every other pool setting keeps Hikari's
        // default.
        dataSource.setJdbcUrl(excelDataSourceProperties.getUrl());
        dataSource.setUsername(excelDataSourceProperties.getUsername());
        dataSource.setPassword(excelDataSourceProperties.getPassword());
        dataSource.setDriverClassName(excelDataSourceProperties.getDriverClassName());

        return dataSource;
    }

    @Bean
    public SqlSessionFactory sqlSessionFactory() throws Exception {
        MybatisSqlSessionFactoryBean factoryBean = new MybatisSqlSessionFactoryBean();
        // Looked up by name and DataSource type, so startup fails if no such bean exists or it is
        // not a DataSource.
        factoryBean.setDataSource(applicationContext.getBean("excelDataSource", DataSource.class));
        return factoryBean.getObject();
    }
}
