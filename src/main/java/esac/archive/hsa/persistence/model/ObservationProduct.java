/*
 * Maps hsa.observation_product, a link row tying one Product to one Observation together with the
 * path under which it is distributed. Its product and observation references own the product_oid
 * and observation_oid columns, so saving rows of this type is what makes products appear in an
 * observation's product set. The unique constraint covers all three columns, so the same product
 * may be linked to the same observation more than once when the paths differ.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name="observation_product",
    schema="hsa",
    uniqueConstraints = {
        @UniqueConstraint(columnNames={"product_oid", "distribution_path", "observation_oid"})
    }
)
public class ObservationProduct implements Serializable {


     // Null until first save, then drawn from hsa.observation_product_oid_seq.
     private Integer observationProductOid;
     private Product product;
     private Observation observation;
     private String distributionPath;

    public ObservationProduct() {
    }

    public ObservationProduct(Product product, Observation observation, String distributionPath) {
       this.product = product;
       this.observation = observation;
       this.distributionPath = distributionPath;
    }
   
    @SequenceGenerator(name="generator", sequenceName="hsa.observation_product_oid_seq")
    @Id 
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="observation_product_oid", unique=true, nullable=false)
    public Integer getObservationProductOid() {
        return this.observationProductOid;
    }
    
    public void setObservationProductOid(Integer observationProductOid) {
        this.observationProductOid = observationProductOid;
    }

// Required and not cascaded: the product must already be persistent, and a null here makes the
// insert fail because the column is not null.
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name = "product_oid", nullable = false)
    public Product getProduct() {
        return this.product;
    }
    
    public void setProduct(Product product) {
        this.product = product;
    }

// Owning side of Observation.getObservationProducts; setting this, not adding to that set, is what
// writes the link.
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name = "observation_oid", nullable = false)
    public Observation getObservation() {
        return this.observation;
    }
    
    public void setObservation(Observation observation) {
        this.observation = observation;
    }

    
    // Required, at most 200 characters, and part of the unique triple, so it distinguishes
    // repeated links between the same product and observation.
    @Column(name="distribution_path", nullable=false, length=200)
    public String getDistributionPath() {
        return this.distributionPath;
    }
    
    public void setDistributionPath(String distributionPath) {
        this.distributionPath = distributionPath;
    }




}
