/*
 * Maps hsa.max_urn_version_per_classtype, holding one version number per class-type string, with
 * state accessed through the annotated getters.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="max_urn_version_per_classtype",
    schema="hsa"
)
public class MaxUrnVersionPerClasstype implements Serializable {


     private String hcssClassType;
     private Long hcssUrnVersion;

    public MaxUrnVersionPerClasstype() {
    }

    public MaxUrnVersionPerClasstype(String hcssClassType, Long hcssUrnVersion) {
       this.hcssClassType = hcssClassType;
       this.hcssUrnVersion = hcssUrnVersion;
    }
   
     /**
      * The key is the class-type string itself, with no generator, so it must be set before the
      * entity is saved, and two instances with the same string stand for the same row.
      */
     @Id 

    
    @Column(name="hcss_class_type", unique=true, nullable=false, length=100)
    public String getHcssClassType() {
        return this.hcssClassType;
    }
    
    public void setHcssClassType(String hcssClassType) {
        this.hcssClassType = hcssClassType;
    }

    
    @Column(name="hcss_urn_version", nullable=false)
    public Long getHcssUrnVersion() {
        return this.hcssUrnVersion;
    }
    
    public void setHcssUrnVersion(Long hcssUrnVersion) {
        this.hcssUrnVersion = hcssUrnVersion;
    }




}
