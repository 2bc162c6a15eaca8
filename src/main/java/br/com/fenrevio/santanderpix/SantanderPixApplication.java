/*
 * Starts the Spring Boot application, whose component scan covers this package and its
 * subpackages.
 */
package br.com.fenrevio.santanderpix;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SantanderPixApplication {

	public static void main(String[] args) {
		SpringApplication.run(SantanderPixApplication.class, args);
	}

}
