/*
 * Starts the full application and checks which database URL a MyBatis session reaches. sessionUrl
 * runs a context from the given sources, opens a session from the SqlSessionFactory bean and reads
 * its connection's URL, closing both afterwards. One test uses only the application class; the
 * other adds two DataSource beans and expects the excelDataSource one to be used.
 */
package com.jk.aync.transport.context;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jk.aync.transport.TransportApplication;
import javax.sql.DataSource;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

class ExcelDataSourceConfigTest {

    /** Not a @Configuration, so the component scan leaves it out. */
    static class CustomDataSources {

        @Bean
        DataSource excelDataSource() {
            return new DriverManagerDataSource("jdbc:h2:mem:custom");
        }

        @Bean
        DataSource reportDataSource() {
            return new DriverManagerDataSource("jdbc:h2:mem:other");
        }
    }

    private static String sessionUrl(Class<?>... sources) throws Exception {
        // Resources close in reverse order, so the session is closed before the context that owns
        // its factory.
        try (ConfigurableApplicationContext context = SpringApplication.run(sources, new String[0]);
             SqlSession session = context.getBean(SqlSessionFactory.class).openSession()) {
            return session.getConnection().getMetaData().getURL();
        }
    }

    @Test
    void sessionUsesPoolFromShippedSettings() throws Exception {
        // With only the application class as a source, the URL comes from configured settings.
        assertEquals("jdbc:h2:mem:excel", sessionUrl(TransportApplication.class));
    }

    @Test
    void applicationExcelDataSourceReplacesPool() throws Exception {
        // Both extra DataSource beans are registered, and the expected URL is excelDataSource's,
        // not reportDataSource's.
        assertEquals("jdbc:h2:mem:custom", sessionUrl(TransportApplication.class, CustomDataSources.class));
    }
}
